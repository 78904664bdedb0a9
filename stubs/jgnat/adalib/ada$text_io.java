// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: Ada.Text_IO. Standard output is the
// buffered stream that GNAT_libc.fputc writes too, so that nothing is reordered; standard error is not buffered.
package jgnat.adalib;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Ada.Text_IO is reduced here to whole-line and byte output on standard output or named files.
 * Standard input is shared with GNAT_libc and gnat$io_aux.
 */
public final class ada$text_io {
    private static final ada$text_io$text_afcb standard_output = new ada$text_io$text_afcb(null, GNAT_libc.stdout.out);
    private static final ada$text_io$text_afcb standard_input = new ada$text_io$text_afcb(GNAT_libc.stdin.in, null);
    private static final ada$text_io$text_afcb standard_error = new ada$text_io$text_afcb(null,
            new FileOutputStream(FileDescriptor.err));

    public static void _elabs() {
    }

    public static void _elabb() {
    }

    public static ada$text_io$text_afcb current_output() {
        return standard_output;
    }

    public static ada$text_io$text_afcb current_error() {
        return standard_error;
    }

    private static String file_name(byte[] name, int first, int last) {
        return new String(name, 0, last - first + 1, StandardCharsets.ISO_8859_1);
    }

    // Creates the named file, empty, to be written, whatever the mode
    public static void create(Acc file, int mode, byte[] name, int name_first, int name_last, byte[] form, int form_first,
            int form_last) throws IOException {
        file.all = new ada$text_io$text_afcb(null,
                new BufferedOutputStream(new FileOutputStream(file_name(name, name_first, name_last))));
    }

    // Opens the named file: mode 0 (In_File) reads it, the others write at its end
    public static void open(Acc file, int mode, byte[] name, int name_first, int name_last, byte[] form, int form_first,
            int form_last) throws IOException {
        String path = file_name(name, name_first, name_last);
        file.all = mode == 0 ? new ada$text_io$text_afcb(new BufferedInputStream(new FileInputStream(path)), null)
                : new ada$text_io$text_afcb(null, new BufferedOutputStream(new FileOutputStream(path, true)));
    }

    public static void close(Acc file) throws IOException {
        ada$text_io$text_afcb afcb = (ada$text_io$text_afcb) file.all;
        if (afcb.in != null) {
            afcb.in.close();
        } else {
            afcb.out.close();
        }
        file.all = null;
    }

    // True where nothing is left to read
    public static boolean end_of_file(ada$text_io$text_afcb file) {
        if (file.in == null) {
            throw new ada$io_exceptions$mode_error("file not open for reading");
        }
        try {
            file.in.mark(1);
            boolean at_end = file.in.read() < 0;
            file.in.reset();
            return at_end;
        } catch (IOException error) {
            throw new java.io.UncheckedIOException(error);
        }
    }

    // End_Of_File of the current input, standard input
    public static boolean end_of_file__2() {
        return end_of_file(standard_input);
    }

    private static void put(ada$text_io$text_afcb file, byte[] item, int length, boolean new_line) throws IOException {
        if (file.out == null) {
            throw new ada$io_exceptions$mode_error("file not open for writing");
        }
        byte[] text = java.util.Arrays.copyOf(item, new_line ? length + 1 : length);
        if (new_line) {
            text[length] = '\n';
        }
        file.out.write(text);
    }

    public static void put_line(ada$text_io$text_afcb file, byte[] item, int first, int last) throws IOException {
        put(file, item, Math.max(0, last - first + 1), true);
    }

    public static void put_line__2(byte[] item, int first, int last) throws IOException {
        put_line(standard_output, item, first, last);
    }

    public static void put__2(byte item) throws IOException {
        put(standard_output, new byte[] {item}, 1, false);
    }

    public static void put__4(byte[] item, int first, int last) throws IOException {
        put(standard_output, item, Math.max(0, last - first + 1), false);
    }

    public static void new_line__2(int spacing) throws IOException {
        for (int line = 1; line <= spacing; line++) {
            put(standard_output, new byte[0], 0, true);
        }
    }
}
