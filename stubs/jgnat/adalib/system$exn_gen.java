// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit system$exn_gen, elaborated by the binders.
package jgnat.adalib;

public final class system$exn_gen {
    public static void _elabs() {
    }

    public static void _elabb() {
    }
}
