// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit system$storage_elements, elaborated by the binders.
package jgnat.adalib;

public final class system$storage_elements {
    public static void _elabs() {
    }

    public static void _elabb() {
    }
}
