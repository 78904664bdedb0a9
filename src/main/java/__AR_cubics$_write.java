// Activation record of cubics._write: it holds nothing that nested code shares.
public final class __AR_cubics$_write {
}
