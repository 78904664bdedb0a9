// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: Ada.Streams.Stream_IO on named files.
package jgnat.adalib;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ada$streams$stream_io {
    public static void _elabs() {
    }

    public static void _elabb() {
    }

    // Opens the named file: mode 0 (In_File) reads it, the others write at its end
    public static void open(Acc file, int mode, byte[] name, int name_first, int name_last, byte[] form, int form_first,
            int form_last) throws IOException {
        ada$streams$stream_io$stream_afcb result = new ada$streams$stream_io$stream_afcb();
        String path = new String(name, 0, name_last - name_first + 1, StandardCharsets.ISO_8859_1);
        if (mode == 0) {
            result.in = new BufferedInputStream(new FileInputStream(path));
        } else {
            result.out = new BufferedOutputStream(new FileOutputStream(path, true));
        }
        file.all = result;
    }

    // Creates the named file, empty, to be written, whatever the mode
    public static void create(Acc file, int mode, byte[] name, int name_first, int name_last, byte[] form, int form_first,
            int form_last) throws IOException {
        ada$streams$stream_io$stream_afcb result = new ada$streams$stream_io$stream_afcb();
        result.out = new BufferedOutputStream(new FileOutputStream(
                new String(name, 0, name_last - name_first + 1, StandardCharsets.ISO_8859_1)));
        file.all = result;
    }

    public static void close(Acc file) throws IOException {
        ada$streams$stream_io$stream_afcb afcb = (ada$streams$stream_io$stream_afcb) file.all;
        if (afcb.in != null) {
            afcb.in.close();
        } else {
            afcb.out.close();
        }
        file.all = null;
    }

    public static ada$streams$root_stream_type stream(ada$streams$stream_io$stream_afcb file) {
        return file;
    }
}
