// Activation record of pbm.read_row: it holds nothing that nested code shares.
public final class __AR_pbm$read_row {
}
