// Activation record of cubics._read: it holds nothing that nested code shares.
public final class __AR_cubics$_read {
}
