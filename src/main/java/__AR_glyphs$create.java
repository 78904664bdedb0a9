// Activation record of glyphs.create: the finalization list of its declare block.
public final class __AR_glyphs$create {
    public jgnat.adalib.system$finalization_root$root_controlled glyphs$create$B4b$F8b;
}
