// Activation record of gray_images._read: it holds nothing that nested code shares.
public final class __AR_gray_images$_read {
}
