// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit interfaces, elaborated by the binders.
package jgnat.adalib;

public final class interfaces {
    public static void _elabs() {
    }
}
