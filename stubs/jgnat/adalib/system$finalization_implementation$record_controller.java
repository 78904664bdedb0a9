// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the controller of a non-limited record.
package jgnat.adalib;

public class system$finalization_implementation$record_controller extends system$finalization_implementation$limited_record_controller {
    public static void initialize$ND(system$finalization_implementation$record_controller controller) {
        controller.f = null;
    }

    // A copied record starts a finalization list of its own
    public static void adjust$ND(system$finalization_implementation$record_controller controller) {
        controller.f = null;
    }

    public static system$finalization_implementation$record_controller _deep_copy(
            system$finalization_implementation$record_controller target,
            system$finalization_implementation$record_controller source) {
        if (source == null) {
            return null;
        }
        system$finalization_implementation$record_controller result = target;
        if (result == null) {
            result = new system$finalization_implementation$record_controller();
        }
        result.f = source.f;
        return result;
    }
}
