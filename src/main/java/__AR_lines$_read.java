// Activation record of lines._read: it holds nothing that nested code shares.
public final class __AR_lines$_read {
}
