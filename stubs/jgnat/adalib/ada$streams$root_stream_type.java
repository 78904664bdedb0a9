// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: Root_Stream_Type. read fills
// item(first .. last), array index 0 holding Ada index first, and sets last to the index of the last byte read.
package jgnat.adalib;

import java.io.IOException;

public abstract class ada$streams$root_stream_type {
    public abstract void read(byte[] item, int first, int last, Int last_read) throws IOException;

    public abstract void write(byte[] item, int first, int last) throws IOException;

    public abstract long _size();

    public abstract ada$streams$root_stream_type _deep_clone();

    public static ada$streams$root_stream_type _deep_copy(ada$streams$root_stream_type target,
            ada$streams$root_stream_type source) {
        return target;
    }
}
