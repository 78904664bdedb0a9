// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit ada$characters, elaborated by the binders.
package jgnat.adalib;

public final class ada$characters {
    public static void _elabs() {
    }
}
