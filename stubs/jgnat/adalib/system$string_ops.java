// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: String concatenation.
// A string is passed as (array, first, last), where array index 0 holds Ada index first.
package jgnat.adalib;

public final class system$string_ops {
    public static void _elabs() {
    }

    public static void _elabb() {
    }

    public static byte[] str_concat(byte[] left, int left_first, int left_last, byte[] right, int right_first, int right_last) {
        int left_length = Math.max(0, left_last - left_first + 1);
        int right_length = Math.max(0, right_last - right_first + 1);
        byte[] result = new byte[left_length + right_length];
        System.arraycopy(left, 0, result, 0, left_length);
        System.arraycopy(right, 0, result, left_length, right_length);
        return result;
    }

    public static byte[] str_concat_cs(byte left, byte[] right, int right_first, int right_last) {
        return str_concat(new byte[] {left}, 1, 1, right, right_first, right_last);
    }

    public static byte[] str_concat_sc(byte[] left, int left_first, int left_last, byte right) {
        return str_concat(left, left_first, left_last, new byte[] {right}, 1, 1);
    }
}
