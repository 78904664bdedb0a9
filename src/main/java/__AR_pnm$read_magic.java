// Activation record of pnm.read_magic: it holds nothing that nested code shares.
public final class __AR_pnm$read_magic {
}
