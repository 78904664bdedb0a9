/*
 * Provides vector arithmetic and box queries as stateless static methods, so they may be called in
 * any order. Arithmetic works coordinate by coordinate and returns a new vector, never changing
 * its arguments; Oabs and to_string__2 reduce a vector to a length or byte text.
 */
import jgnat.adalib.system$string_ops_concat_5;

public final class real_vectors
{
    
    /**
     * Returns a copy rather than right itself, so the result never aliases the argument; a null
     * right yields null.
     */
    public static real_vectors$vector Oadd__3(real_vectors$vector right) {
        return (real_vectors$vector._deep_copy(null, right));
    }


    public static real_vectors$vector Osubtract__3(real_vectors$vector right) {
        real_vectors$vector result = new real_vectors$vector();
        result.x = -right.x;
        result.y = -right.y;
        return (result);
    }


    public static real_vectors$vector Oadd__4(real_vectors$vector left, real_vectors$vector right) {
        real_vectors$vector result = new real_vectors$vector();
        result.x = left.x + right.x;
        result.y = left.y + right.y;
        return (result);
    }


    public static real_vectors$vector Osubtract__4(real_vectors$vector left, real_vectors$vector right) {
        real_vectors$vector result = new real_vectors$vector();
        result.x = left.x - right.x;
        result.y = left.y - right.y;
        return (result);
    }


    /**
     * This is a per-coordinate product, not a dot product: (2, 3) and (4, 5) give (8, 15).
     */
    public static real_vectors$vector Omultiply__2(real_vectors$vector left, real_vectors$vector right) {
        real_vectors$vector result = new real_vectors$vector();
        result.x = left.x * right.x;
        result.y = left.y * right.y;
        return (result);
    }


    /** Multiply each of the coordinates of vector A by real number B. */
    public static real_vectors$vector Omultiply__3(real_vectors$vector a, double b) {
        real_vectors$vector result = new real_vectors$vector();
        result.x = a.x * b;
        result.y = a.y * b;
        return (result);
    }


    /**
     * Does the same as Omultiply__3 with the scalar written first.
     */
    public static real_vectors$vector Omultiply__4(double left, real_vectors$vector right) {
        real_vectors$vector result = new real_vectors$vector();
        result.x = left * right.x;
        result.y = left * right.y;
        return (result);
    }


    /** Divide each of the coordinates of vector a by real number b. */
    public static real_vectors$vector Odivide__2(real_vectors$vector left, double right) {
        real_vectors$vector result = new real_vectors$vector();
        // Dividing by zero throws nothing in double arithmetic; it yields infinities or NaN.
        result.x = left.x / right;
        result.y = left.y / right;
        return (result);
    }


    /** Obtain length of a vector. */
    public static double Oabs(real_vectors$vector item) {
        // Squared length, e.g. (3, 4) gives 25, whose square root 5 is returned.
        double tmp = item.x * item.x + item.y * item.y;
        // A zero sum, or NaN, fails this test and returns 0.0 without calling sqrt.
        if (tmp > 0.0)
            return real_functions.sqrt(tmp);
        else
            return 0.0;
    }


    /** Format vector as a string "(x, y)". */
    public static byte[] to_string__2(real_vectors$vector item) {
        byte[] open = new byte[1];
        "(".getBytes(0, 1, open, 0);
        byte[] x_text = real_strings.to_string__2(item.x);
        byte[] separator = new byte[2];
        ", ".getBytes(0, 2, separator, 0);
        byte[] y_text = real_strings.to_string__2(item.y);
        byte[] close = new byte[1];
        ")".getBytes(0, 1, close, 0);
        // Each of the five pieces is passed with bounds 1 through its length.
        return (system$string_ops_concat_5.str_concat_5(open, 1, 1, x_text, 1, x_text.length, separator, 1, 2, y_text, 1,
                                                         y_text.length, close, 1, 1));
    }


    public static double get_width(real_vectors$box item) {
        // No edge order is enforced, so a box whose right lies below its left gives a negative
        // width.
        return item.right - item.left;
    }


    public static double get_height(real_vectors$box item) {
        return item.top - item.bottom;
    }


    public static real_vectors$vector get_bottom_left(real_vectors$box item) {
        // The corner is a new vector, so changing it does not move the box.
        real_vectors$vector result = new real_vectors$vector();
        result.x = item.left;
        result.y = item.bottom;
        return result;
    }

    public static real_vectors$vector get_top_right(real_vectors$box item) {
        real_vectors$vector result = new real_vectors$vector();
        result.x = item.right;
        result.y = item.top;
        return result;
    }

    /**
     * Both bodies are empty, so calling either has no effect.
     */
    public static void _elabs () {
    }

    public static void _elabb () {
    }
}
