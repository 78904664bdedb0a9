// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: a file opened with Ada.Text_IO.
package jgnat.adalib;

import java.io.InputStream;
import java.io.OutputStream;

public final class ada$text_io$text_afcb {
    final InputStream in;
    final OutputStream out;

    ada$text_io$text_afcb(InputStream in, OutputStream out) {
        this.in = in;
        this.out = out;
    }
}
