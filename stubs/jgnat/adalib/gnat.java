// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit gnat, elaborated by the binders.
package jgnat.adalib;

public final class gnat {
    public static void _elabs() {
    }
}
