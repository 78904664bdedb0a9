// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the controller of a record with
// controlled components, holding their finalization list in f.
package jgnat.adalib;

public class system$finalization_implementation$limited_record_controller extends system$finalization_root$root_controlled {
    public system$finalization_root$root_controlled f;

    public static void finalize$ND(system$finalization_implementation$limited_record_controller controller) {
        system$finalization_implementation.finalize_list(controller.f);
        controller.f = null;
    }
}
