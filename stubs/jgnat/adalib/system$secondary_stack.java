// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit system$secondary_stack, elaborated by the binders.
package jgnat.adalib;

public final class system$secondary_stack {
    public static void _elabs() {
    }

    public static void _elabb() {
    }
}
