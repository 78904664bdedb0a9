// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit ada$strings$search, elaborated by the binders.
package jgnat.adalib;

public final class ada$strings$search {
    public static void _elabs() {
    }

    public static void _elabb() {
    }
}
