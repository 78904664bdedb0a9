// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: concatenation of three strings.
package jgnat.adalib;

public final class system$string_ops_concat_3 {
    public static void _elabs() {
    }

    public static void _elabb() {
    }

    public static byte[] str_concat_3(byte[] s1, int f1, int l1, byte[] s2, int f2, int l2, byte[] s3, int f3, int l3) {
        byte[] s12 = system$string_ops.str_concat(s1, f1, l1, s2, f2, l2);
        return system$string_ops.str_concat(s12, 1, s12.length, s3, f3, l3);
    }
}
