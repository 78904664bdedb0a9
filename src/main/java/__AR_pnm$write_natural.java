// Activation record of pnm.write_natural: it holds nothing that nested code shares.
public final class __AR_pnm$write_natural {
}
