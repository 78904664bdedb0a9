// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit gnat$exceptions, elaborated by the binders.
package jgnat.adalib;

public final class gnat$exceptions {
    public static void _elabs() {
    }
}
