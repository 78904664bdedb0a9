// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit system$file_io, elaborated by the binders.
package jgnat.adalib;

public final class system$file_io {
    public static void _elabs() {
    }

    public static void _elabb() {
    }
}
