// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: Integer'Image.
package jgnat.adalib;

public final class system$img_int {
    public static void _elabs() {
    }

    public static void _elabb() {
    }

    // Ada's 'Image: a leading space stands where a non-negative number has no sign
    public static byte[] image_integer(int v) {
        String image = (v >= 0 ? " " : "") + v;
        byte[] result = new byte[image.length()];
        image.getBytes(0, result.length, result, 0);
        return result;
    }
}
