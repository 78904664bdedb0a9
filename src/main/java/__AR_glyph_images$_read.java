// Activation record of glyph_images._read: it holds nothing that nested code shares.
public final class __AR_glyph_images$_read {
}
