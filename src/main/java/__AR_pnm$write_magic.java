// Activation record of pnm.write_magic: it holds nothing that nested code shares.
public final class __AR_pnm$write_magic {
}
