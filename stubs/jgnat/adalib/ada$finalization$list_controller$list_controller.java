// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the finalization list of the objects
// that an access type designates, held in f.
package jgnat.adalib;

public class ada$finalization$list_controller$list_controller extends system$finalization_root$root_controlled {
    public system$finalization_root$root_controlled f;

    public static void initialize$ND(ada$finalization$list_controller$list_controller controller) {
        controller.f = null;
    }
}
