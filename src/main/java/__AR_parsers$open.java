// Activation record of parsers.open: the finalization list of its declare block.
public final class __AR_parsers$open {
    public jgnat.adalib.system$finalization_root$root_controlled parsers$open$B6b$F10b;
}
