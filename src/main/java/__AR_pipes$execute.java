// Activation record of pipes.execute: it holds nothing that nested code shares.
public final class __AR_pipes$execute {
}
