// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the unit system$file_control_block, elaborated by the binders.
package jgnat.adalib;

public final class system$file_control_block {
    public static void _elabs() {
    }
}
