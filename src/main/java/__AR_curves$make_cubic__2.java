// Activation record of curves.make_cubic (of a list): the locals that its nested subprograms share.
public final class __AR_curves$make_cubic__2 {
    public outlines$line_lists$item_record item_1;
    public outlines$line_lists$item_record item_2;
    public outlines$line_lists$item_record item_3;
    public outlines$line_lists$item_record item_4;
    public lines$line_record line_1;
    public lines$line_record line_2;
    public lines$line_record line_3;
    public lines$line_record line_4;
    public jgnat.adalib.Acc this_;
    public int counter;
}
