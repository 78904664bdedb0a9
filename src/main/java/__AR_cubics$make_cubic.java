// Activation record of cubics.make_cubic: the locals that its nested way_point reads.
public final class __AR_cubics$make_cubic {
    public double part_a;
    public lines$line_record a;
    public lines$line_record b;
    public real_vectors$vector start;
    public double length_a;
    public double length_b;
    public double length_both;
}
