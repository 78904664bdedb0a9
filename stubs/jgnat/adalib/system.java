// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit system, elaborated by the binders.
package jgnat.adalib;

public final class system {
    public static void _elabs() {
    }
}
