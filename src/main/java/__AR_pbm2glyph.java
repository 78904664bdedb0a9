// Activation record of pbm2glyph: the finalization list of its declare block.
public final class __AR_pbm2glyph {
    public jgnat.adalib.system$finalization_root$root_controlled pbm2glyph$B3b$F8b;
}
