// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit ada$numerics, elaborated by the binders.
package jgnat.adalib;

public final class ada$numerics {
    public static void _elabs() {
    }
}
