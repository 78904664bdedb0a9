// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: Interfaces.C, a char_array being Int[].
package jgnat.adalib;

public final class interfaces$c {
    public static void _elabs() {
    }

    public static void _elabb() {
    }

    // The C string of item(first .. last), with a closing nul where append_nul is set
    public static Int[] to_c__2(byte[] item, int first, int last, boolean append_nul) {
        int length = Math.max(0, last - first + 1);
        Int[] result = new Int[append_nul ? length + 1 : length];
        for (int index = 0; index < result.length; index++) {
            result[index] = new Int();
            result[index].all = index < length ? item[index] & 255 : 0;
        }
        return result;
    }
}
