// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: Ada.Streams.
package jgnat.adalib;

public final class ada$streams {
    public static void _elabs() {
    }

    public static void _init_proc(ada$streams$root_stream_type stream) {
    }
}
