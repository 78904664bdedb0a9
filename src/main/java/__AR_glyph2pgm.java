// Activation record of glyph2pgm: the finalization list of its declare block.
public final class __AR_glyph2pgm {
    public jgnat.adalib.system$finalization_root$root_controlled glyph2pgm$B3b$F8b;
}
