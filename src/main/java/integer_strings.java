/*
 * Converts between integers and their decimal text, held as byte arrays of character codes.
 * to_number parses an optional minus and a run of digits; to_string builds the digits recursively
 * and, for a nonzero width, left-pads through fill_string.
 */
import jgnat.adalib.constraint_error;
import jgnat.adalib.storage_error;
import jgnat.adalib.system$string_ops;

public final class integer_strings {
   public static void _elabs() {
   }

   /**
    * s__first is the array's notional first index, so s[k - s__first] is position k. Parsing stops
    * at the first non-digit: "-42x" gives 42, then -42.
    */
   public static int to_number(byte[] s, int s__first, int s__last) {
      if (s__first < 1 || s__first > Integer.MAX_VALUE) {
         throw new constraint_error();
      } else {
         int result = 0;
         int first = s__first;
         int last = s__last;
         boolean negative = s[first - s__first] == 45;
         if (negative) {
            first++;
         }

         byte c;
         while (first <= last && (c = s[first - s__first]) >= 48 && c <= 57) {
            result = result * 10 + (int) s[first - s__first] - 48;
            first++;
         }

         if (negative) {
            return -result;
         } else {
            return result;
         }
      }
   }

   /**
    * A width of zero means no padding; a negative width raises constraint_error. Example: 305
    * becomes to_string(30) plus '5', which recurses through "3" and "30" to "305".
    */
   public static byte[] to_string(int n, int width, byte padding) {
      if (width != 0) {
         byte[] str = to_string__2(n);
         if (width < 1 || width > Integer.MAX_VALUE) {
            throw new constraint_error();
         } else {
            return fill_string(str, 1, str.length, width, padding);
         }
      } else if (n < 0) {
         byte[] result = new byte[1];
         "-".getBytes(0, 1, result, 0);
         byte[] result2 = to_string__2(-n);
         return system$string_ops.str_concat(result, 1, 1, result2, 1, result2.length);
      } else if (n >= 10) {
         byte[] result = to_string__2(n / 10);
         return system$string_ops.str_concat_sc(result, 1, result.length, (byte)(48 + n % 10));
      } else {
         byte[] result = new byte[0];
         return system$string_ops.str_concat_sc(result, 1, 0, (byte)(48 + n % 10));
      }
   }

   public static byte[] to_string__2(int n) {
      // padding is ignored here because width is zero.
      return to_string(n, 0, (byte)48);
   }

   public static void _elabb() {
   }

   /**
    * Left-pads str to length to; a longer str is returned whole, not cut. Example: "7" with to 3
    * and '0' gives "007". A prefix of 16777216 bytes or more raises storage_error.
    */
   public static byte[] fill_string(byte[] str, int str__first, int str__last, int to, byte padding) {
      int sF = 1;
      int prefix_length = Math.max(0, to - str.length);
      if (prefix_length < 0 || prefix_length > Integer.MAX_VALUE) {
         throw new constraint_error();
      } else {
         int _size = prefix_length;
         if (_size < 0) {
            _size = 0;
         }

         byte[] prefix;
         if (8L * _size >= 134217728L) {
            throw new storage_error("number_strings.adb:37 instantiated at integer_strings.ads:8");
         }

         _size = prefix_length - sF + 1;
         if (_size < 0) {
            _size = 0;
         }

         prefix = new byte[_size];
         int i = sF;

         for (int _loop_limit = prefix_length; i <= _loop_limit; i++) {
            prefix[i - 1] = padding;
         }

         return system$string_ops.str_concat(prefix, 1, prefix_length, str, str__first, str__last);
      }
   }
}
