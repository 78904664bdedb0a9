// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: Ada.Strings.Unbounded.
package jgnat.adalib;

public final class ada$strings$unbounded {
    public static void _elabs() {
    }

    public static void _elabb() {
    }

    public static void _init_proc(ada$strings$unbounded$unbounded_string object) {
        object.reference = new byte[0];
    }
}
