// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit system$finalization_root, elaborated by the binders.
package jgnat.adalib;

public final class system$finalization_root {
    public static void _elabs() {
    }

    public static void _elabb() {
    }
}
