// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: an out parameter of an access or record type.
package jgnat.adalib;

public final class Acc {
    public Object all;
}
