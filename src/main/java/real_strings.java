import jgnat.adalib.constraint_error;
import jgnat.adalib.system$fat_lflt;
import jgnat.adalib.system$string_ops;
import jgnat.adalib.system$string_ops_concat_3;

/** Conversions between real numbers and strings of bytes. */
public final class real_strings
{


    /** Given a string, parse as a number, starting at first and terminating parsing at last. position 1 is the first position. An
        optional leading '-' and a decimal point are accepted; parsing stops at the first other character. Return result. */
    public static double to_number(byte[] source, int first, int last) {
        // Positions are 1-based and source[0] holds position first, so every read uses index i -
        // first.
        if (first < 1 || first > Integer.MAX_VALUE)
            throw new constraint_error();
        int i = first;
        double result = 0.0;
        // The sign is read before last is checked, so source must hold at least one byte.
        boolean negative = source[i - first] == (byte) '-';
        boolean after_point = false;
        double decimal_shift = 1.0;
        byte dig_byte = 0;
        int dig_int = 0;
        if (negative)
            i += 1;
        for (; i <= last; i += 1) {
            if (source[i - first] == (byte) '.') {
                after_point = true;
                // The point is skipped; if it is at position last, only the integer part is
                // returned.
                i += 1;
                if (i > last)
                    break;
            }
            if (!(source[i - first] >= (byte) '0' && source[i - first] <= (byte) '9'))
                break;
            dig_byte = source[i - first];
            dig_int = dig_byte - 48;
            if (!after_point)
                result = result * 10.0 + (double) dig_int;
            else {
                // Each fraction digit weighs a tenth of the one before, so "3.25" gives 3 + 0.2 +
                // 0.05.
                decimal_shift /= 10.0;
                result = result + decimal_shift * (double) dig_int;
            }
        }
        if (negative)
            result = - result;
        return result;
    }


    /** Format num as a decimal string, stopping once the remaining fraction is smaller than tolerance. Values below tolerance
        give "0". */
    public static byte[] to_string(double num, double tolerance) {
        if (!(num >= 0.0)) {
            byte[] minus = new byte[1];
            "-".getBytes(0, 1, minus, 0);
            byte[] digits = to_string(- num, tolerance);
            return system$string_ops.str_concat(minus, 1, 1, digits, 1, digits.length);
        }
        else if (!(num >= tolerance)) {
            byte[] zero = new byte[1];
            "0".getBytes(0, 1, zero, 0);
            byte[] zero_copy = new byte[zero.length];
            System.arraycopy(zero, 0, zero_copy, 0, zero_copy.length);
            return zero_copy;
        }
        else {
            // Round to the tolerance, then find the power of ten of the leading digit
            double rounded = num + tolerance / 2.0;
            // Adding half the tolerance rounds the last written digit. pow ends as the least power
            // of ten above rounded, so 42 gives pow 100 and digits start at the tens. Below 1, pow
            // stays 1 and the output starts with "." with no leading zero.
            double pow = 1.0;
            for (; !(pow > rounded); pow *= 10.0) {
            }
            return to_string_internal(rounded, 0.0, pow / 10.0, tolerance);
        }
    }


    public static byte[] to_string__2(double num) {
        return (to_string (num, 1.0E-5));
    }


    /** Produce the digits of num from position decimal_shift downwards, where already is the part of num written so far. The
        decimal point is placed before the tenths digit. */
    public static byte[] to_string_internal(double num, double already, double decimal_shift, double tolerance) {
        double remainder = num - already;
        int d = (int) system$fat_lflt.fat_long_float$floor(remainder / decimal_shift);
        if (d < Integer.MIN_VALUE || d > Integer.MAX_VALUE)
            throw new constraint_error();
        byte digit = (byte) (48 + d);
        already += (double) d * decimal_shift;
        // The units digit is always written; after it, output stops once the unwritten remainder
        // falls below tolerance.
        if (!(remainder >= tolerance) & !(decimal_shift >= 0.5)) {
            byte[] empty = new byte[0];
            byte[] empty_copy = new byte[empty.length];
            System.arraycopy(empty, 0, empty_copy, 0, empty_copy.length);
            return empty_copy;
        }
        else {
            // Thresholds lie halfway between powers of ten so that drift from repeated division by
            // 10 cannot misplace the point.
            if (decimal_shift > 0.5) {
                byte[] rest = to_string_internal(num, already, decimal_shift / 10.0, tolerance);
                return (system$string_ops.str_concat_cs(digit, rest, 1, rest.length));
            }
            else if (decimal_shift > 0.05) {
                byte[] point = new byte[1];
                ".".getBytes(0, 1, point, 0);
                byte[] digit_text = new byte[1];
                digit_text[0] = digit;
                byte[] rest = to_string_internal(num, already, decimal_shift / 10.0, tolerance);
                return (system$string_ops_concat_3.str_concat_3(point, 1, 1, digit_text, 1, 1, rest, 1, rest.length));
            }
            else {
                byte[] rest = to_string_internal(num, already, decimal_shift / 10.0, tolerance);
                return (system$string_ops.str_concat_cs(digit, rest, 1, rest.length));
            }
        }
    }

    public static void _elabs () {
    }

    public static void _elabb () {
    }
}
