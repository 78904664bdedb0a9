// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: an out parameter of a floating point type.
package jgnat.adalib;

public final class Dbl {
    public double all;
}
