// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: a controlled object, linked into a
// finalization list.
package jgnat.adalib;

public class system$finalization_root$root_controlled {
    public system$finalization_root$root_controlled prev;
    public system$finalization_root$root_controlled next;
}
