// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit ada$finalization, elaborated by the binders.
package jgnat.adalib;

public final class ada$finalization {
    public static void _elabs() {
    }

    public static void _elabb() {
    }
}
