// Activation record of parsers.next_line: the finalization lists of its declare blocks.
public final class __AR_parsers$next_line {
    public jgnat.adalib.system$finalization_root$root_controlled parsers$next_line$B19b$F23b;
    public jgnat.adalib.system$finalization_root$root_controlled parsers$next_line$B29b$F33b;
}
