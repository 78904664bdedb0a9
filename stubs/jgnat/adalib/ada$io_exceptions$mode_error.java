// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the Ada exception ada$io_exceptions$mode_error.
package jgnat.adalib;

public class ada$io_exceptions$mode_error extends RuntimeException {
    public ada$io_exceptions$mode_error() {
    }

    public ada$io_exceptions$mode_error(String message) {
        super(message);
    }
}
