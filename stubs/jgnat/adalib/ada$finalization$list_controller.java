// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: Ada.Finalization.List_Controller.
package jgnat.adalib;

public final class ada$finalization$list_controller {
    public static void _elabs() {
    }

    public static void _elabb() {
    }

    public static void _init_proc__2(ada$finalization$list_controller$list_controller controller) {
        controller.f = null;
    }
}
