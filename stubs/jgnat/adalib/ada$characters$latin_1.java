// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit ada$characters$latin_1, elaborated by the binders.
package jgnat.adalib;

public final class ada$characters$latin_1 {
    public static void _elabs() {
    }
}
