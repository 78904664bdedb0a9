// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit interfaces$c_streams, elaborated by the binders.
package jgnat.adalib;

public final class interfaces$c_streams {
    public static void _elabs() {
    }

    public static void _elabb() {
    }
}
