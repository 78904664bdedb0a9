// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the Long_Float attributes.
package jgnat.adalib;

public final class system$fat_lflt {
    public static void _elabs() {
    }

    public static double fat_long_float$floor(double x) {
        return Math.floor(x);
    }
}
