// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit system$stack_checking, elaborated by the binders.
package jgnat.adalib;

public final class system$stack_checking {
    public static void _elabs() {
    }

    public static void _elabb() {
    }
}
