// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: a file opened with Ada.Streams.Stream_IO,
// which is its own stream.
package jgnat.adalib;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A Stream_IO file reads or writes through whichever Java stream open or create set; the other
 * direction raises Mode_Error.
 */
public final class ada$streams$stream_io$stream_afcb extends ada$streams$root_stream_type {
    InputStream in;
    OutputStream out;

    @Override
    public void read(byte[] item, int first, int last, Int last_read) throws IOException {
        if (in == null) {
            throw new ada$io_exceptions$mode_error("file not open for reading");
        }
        last_read.all = first - 1 + Math.max(0, in.readNBytes(item, 0, Math.max(0, last - first + 1)));
    }

    @Override
    public void write(byte[] item, int first, int last) throws IOException {
        if (out == null) {
            throw new ada$io_exceptions$mode_error("file not open for writing");
        }
        out.write(item, 0, Math.max(0, last - first + 1));
    }

    @Override
    public long _size() {
        return 0L;
    }

    @Override
    public ada$streams$root_stream_type _deep_clone() {
        return this;
    }
}
