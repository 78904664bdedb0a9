// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit ada$strings$fixed, elaborated by the binders.
package jgnat.adalib;

public final class ada$strings$fixed {
    public static void _elabs() {
    }

    public static void _elabb() {
    }
}
