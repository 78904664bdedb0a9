// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit ada$io_exceptions, elaborated by the binders.
package jgnat.adalib;

public final class ada$io_exceptions {
    public static void _elabs() {
    }
}
