// Activation record of parsers.warning: it holds nothing that nested code shares.
public final class __AR_parsers$warning {
}
