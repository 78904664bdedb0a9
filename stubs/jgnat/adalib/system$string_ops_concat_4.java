// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: concatenation of four strings.
package jgnat.adalib;

public final class system$string_ops_concat_4 {
    public static void _elabs() {
    }

    public static void _elabb() {
    }

    public static byte[] str_concat_4(byte[] s1, int f1, int l1, byte[] s2, int f2, int l2, byte[] s3, int f3, int l3,
            byte[] s4, int f4, int l4) {
        byte[] s123 = system$string_ops_concat_3.str_concat_3(s1, f1, l1, s2, f2, l2, s3, f3, l3);
        return system$string_ops.str_concat(s123, 1, s123.length, s4, f4, l4);
    }
}
