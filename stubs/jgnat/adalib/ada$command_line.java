// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: Ada.Command_Line over GNAT_libc.gnat_argv.
package jgnat.adalib;

public final class ada$command_line {
    public static void _elabs() {
    }

    public static void _elabb() {
    }

    public static int argument_count() {
        return GNAT_libc.gnat_argv.length;
    }

    // The argument at 1-based position number
    public static byte[] argument(int number) {
        if (number < 1 || number > argument_count()) {
            throw new constraint_error("argument number out of range");
        }
        return GNAT_libc.gnat_argv[number - 1].getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
