// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit system$exn_lflt, elaborated by the binders.
package jgnat.adalib;

public final class system$exn_lflt {
    public static void _elabs() {
    }
}
