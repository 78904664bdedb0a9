// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the 'Read and 'Write attributes of the
// elementary types, through the stream's read and write: characters and storage units as one byte, Integer as
// four bytes and Long_Float as eight, least significant first, as GNAT writes them on this hardware.
package jgnat.adalib;

import java.io.EOFException;
import java.io.IOException;

public final class system$stream_attributes {
    public static void _elabs() {
    }

    public static void _elabb() {
    }

    private static long read_bytes(ada$streams$root_stream_type stream, int count) throws IOException {
        byte[] item = new byte[count];
        Int last = new Int();
        stream.read(item, 1, count, last);
        if (last.all < count) {
            // A short read raises java.io.EOFException here, unlike GNAT, which raises
            // Ada.IO_Exceptions.End_Error.
            throw new EOFException("end of stream");
        }
        long value = 0;
        for (int index = count - 1; index >= 0; index--) {
            value = (value << 8) | (item[index] & 255);
        }
        return value;
    }

    private static void write_bytes(ada$streams$root_stream_type stream, long value, int count) throws IOException {
        byte[] item = new byte[count];
        for (int index = 0; index < count; index++) {
            item[index] = (byte) (value >>> (8 * index));
        }
        stream.write(item, 1, count);
    }

    public static byte i_c(ada$streams$root_stream_type stream) throws IOException {
        return (byte) read_bytes(stream, 1);
    }

    public static byte i_ssu(ada$streams$root_stream_type stream) throws IOException {
        return (byte) read_bytes(stream, 1);
    }

    public static int i_i(ada$streams$root_stream_type stream) throws IOException {
        return (int) read_bytes(stream, 4);
    }

    public static double i_lf(ada$streams$root_stream_type stream) throws IOException {
        return Double.longBitsToDouble(read_bytes(stream, 8));
    }

    public static void w_c(ada$streams$root_stream_type stream, byte item) throws IOException {
        write_bytes(stream, item, 1);
    }

    public static void w_ssu(ada$streams$root_stream_type stream, byte item) throws IOException {
        write_bytes(stream, item, 1);
    }

    public static void w_i(ada$streams$root_stream_type stream, int item) throws IOException {
        write_bytes(stream, item, 4);
    }

    public static void w_lf(ada$streams$root_stream_type stream, double item) throws IOException {
        write_bytes(stream, Double.doubleToRawLongBits(item), 8);
    }
}
