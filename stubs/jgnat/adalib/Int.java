// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: an out parameter of an integer type.
package jgnat.adalib;

public final class Int {
    public int all;
}
