// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the Ada exception program_error.
package jgnat.adalib;

public class program_error extends RuntimeException {
    public program_error() {
    }

    public program_error(String message) {
        super(message);
    }
}
