/**
 * Unchecked exception that can be raised with or without message text.
 */
public class parsers$parse_error extends RuntimeException {

    public parsers$parse_error() {
        super();
    }

    public parsers$parse_error(String message) {
        super(message);
    }
}
