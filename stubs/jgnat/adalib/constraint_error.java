// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the Ada exception constraint_error.
package jgnat.adalib;

public class constraint_error extends RuntimeException {
    public constraint_error() {
    }

    public constraint_error(String message) {
        super(message);
    }
}
