// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: finalization lists. Attaching links an
// object in front of a list; finalizing unlinks the objects, as nothing else needs to be released here.
package jgnat.adalib;

public final class system$finalization_implementation {
    public static system$finalization_root$root_controlled global_final_list;

    public static void _elabs() {
        global_final_list = null;
    }

    public static void _elabb() {
    }

    public static void _init_proc__2(system$finalization_implementation$record_controller controller) {
        controller.f = null;
    }

    // Links the object in front of the list held by list.all; a link count of 0 attaches nothing
    public static void attach_to_final_list(Acc list, system$finalization_root$root_controlled object, byte nb_link) {
        if (nb_link == 0) {
            return;
        }
        system$finalization_root$root_controlled first = (system$finalization_root$root_controlled) list.all;
        object.prev = null;
        object.next = first;
        if (first != null) {
            first.prev = object;
        }
        list.all = object;
    }

    public static void deep_tag_attach(Acc list, Object object, byte nb_link) {
        if (object instanceof system$finalization_root$root_controlled) {
            attach_to_final_list(list, (system$finalization_root$root_controlled) object, nb_link);
        }
    }

    public static void finalize_list(system$finalization_root$root_controlled list) {
        system$finalization_root$root_controlled object = list;
        while (object != null) {
            system$finalization_root$root_controlled next = object.next;
            finalize_one(object);
            object = next;
        }
    }

    // Takes the object out of the list it is in
    public static void finalize_one(system$finalization_root$root_controlled object) {
        if (object.prev != null) {
            object.prev.next = object.next;
        }
        if (object.next != null) {
            object.next.prev = object.prev;
        }
        object.prev = null;
        object.next = null;
    }

    public static void finalize_global_list() {
        finalize_list(global_final_list);
        global_final_list = null;
    }
}
