// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the soft links, accesses to the
// subprograms that keep the current exception occurrence and defer abortion (which has nothing to do here).
package jgnat.adalib;

public final class system$soft_links {
    public static final class procedure_access {
        public void Invoke() {
        }
    }

    public static final class update_exception_access {
        public void Invoke(Throwable occurrence) {
            current_excep.all = occurrence;
        }
    }

    public static final class get_current_excep_access {
        public Acc Invoke() {
            return current_excep;
        }
    }

    static final Acc current_excep = new Acc();
    public static final procedure_access abort_defer = new procedure_access();
    public static final procedure_access abort_undefer = new procedure_access();
    public static final update_exception_access update_exception = new update_exception_access();
    public static final get_current_excep_access get_current_excep = new get_current_excep_access();

    public static void _elabs() {
    }

    public static void _elabb() {
    }
}
