// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: abort deferral, which has nothing to do here.
package jgnat.adalib;

public final class system$standard_library {
    public static void _elabs() {
    }

    public static void _elabb() {
    }

    public static void abort_undefer_direct() {
    }
}
