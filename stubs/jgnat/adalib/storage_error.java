// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the Ada exception storage_error.
package jgnat.adalib;

public class storage_error extends RuntimeException {
    public storage_error() {
    }

    public storage_error(String message) {
        super(message);
    }
}
