// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit system$unsigned_types, elaborated by the binders.
package jgnat.adalib;

public final class system$unsigned_types {
    public static void _elabs() {
    }
}
