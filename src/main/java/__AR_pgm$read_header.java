// Activation record of pgm.read_header: it holds nothing that nested code shares.
public final class __AR_pgm$read_header {
}
