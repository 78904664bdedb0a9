// Activation record of parsers.found__2: it holds nothing that nested code shares.
public final class __AR_parsers$found__2 {
}
