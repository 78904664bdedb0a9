// Activation record of lines._write: it holds nothing that nested code shares.
public final class __AR_lines$_write {
}
