// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit system$parameters, elaborated by the binders.
package jgnat.adalib;

public final class system$parameters {
    public static void _elabs() {
    }

    public static void _elabb() {
    }
}
