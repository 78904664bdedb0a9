// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: Ada.Exceptions.
// An exception occurrence is the Throwable itself.
package jgnat.adalib;

public final class ada$exceptions {
    public static void _elabs() {
    }

    public static void _elabb() {
    }

    // Raises a new occurrence of the exception class, carrying the message
    public static void raise_exception(Class<?> exception, byte[] message, int first, int last) throws Throwable {
        String text = new String(message, 0, Math.max(0, last - first + 1), java.nio.charset.StandardCharsets.ISO_8859_1);
        throw (Throwable) exception.getConstructor(String.class).newInstance(text);
    }

    public static void save_occurrence(Acc target, Object source) {
        // This stub keeps the same Throwable; Ada copies the occurrence.
        target.all = source;
    }
}
