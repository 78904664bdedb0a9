// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit system$bit_ops, elaborated by the binders.
package jgnat.adalib;

public final class system$bit_ops {
    public static void _elabs() {
    }

    public static void _elabb() {
    }
}
