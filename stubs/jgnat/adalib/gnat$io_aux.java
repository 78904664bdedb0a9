// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: GNAT.IO_Aux.Get_Line, a whole line
// without its terminator; at end of file it raises java.io.EOFException (Ada's End_Error).
package jgnat.adalib;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class gnat$io_aux {
    public static void _elabs() {
    }

    public static void _elabb() {
    }

    private static byte[] read_line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c = in.read();
        if (c < 0) {
            throw new EOFException("end of file");
        }
        while (c >= 0 && c != '\n') {
            line.write(c);
            c = in.read();
        }
        return line.toByteArray();
    }

    // A line from standard input
    public static byte[] get_line() throws IOException {
        return read_line(GNAT_libc.stdin.in);
    }

    public static byte[] get_line__2(ada$text_io$text_afcb file) throws IOException {
        return read_line(file.in);
    }
}
