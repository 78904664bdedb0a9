// Activation record of glyph_images._write: it holds nothing that nested code shares.
public final class __AR_glyph_images$_write {
}
