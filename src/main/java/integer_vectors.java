/*
 * Provides arithmetic on integer x, y vectors, where every operator builds a new vector and leaves
 * its inputs unchanged, plus a length, a text form and queries on boxes given by their edges.
 * Component arithmetic uses plain int operations, so results wrap on overflow without an error.
 */
import jgnat.adalib.constraint_error;
import jgnat.adalib.system$string_ops_concat_5;

public final class integer_vectors {
   public static void _elabs() {
   }

   /**
    * Unary plus returns a copy rather than the argument itself, so changes to the result do not
    * reach a.
    */
   public static integer_vectors$vector Oadd__3(integer_vectors$vector a) {
      return integer_vectors$vector._deep_copy((integer_vectors$vector)null, a);
   }

   public static integer_vectors$vector Osubtract__3(integer_vectors$vector a) {
      integer_vectors$vector result = new integer_vectors$vector();
      result.x = -a.x;
      result.y = -a.y;
      return result;
   }

   public static integer_vectors$vector Oadd__4(integer_vectors$vector a, integer_vectors$vector b) {
      integer_vectors$vector result = new integer_vectors$vector();
      result.x = a.x + b.x;
      result.y = a.y + b.y;
      return result;
   }

   public static integer_vectors$vector Osubtract__4(integer_vectors$vector a, integer_vectors$vector b) {
      integer_vectors$vector result = new integer_vectors$vector();
      result.x = a.x - b.x;
      result.y = a.y - b.y;
      return result;
   }

   /**
    * Multiplies component by component, so (2, 3) times (4, 5) is (8, 15).
    */
   public static integer_vectors$vector Omultiply__2(integer_vectors$vector a, integer_vectors$vector b) {
      integer_vectors$vector result = new integer_vectors$vector();
      result.x = a.x * b.x;
      result.y = a.y * b.y;
      return result;
   }

   public static integer_vectors$vector Omultiply__3(integer_vectors$vector a, int b) {
      integer_vectors$vector result = new integer_vectors$vector();
      result.x = a.x * b;
      result.y = a.y * b;
      return result;
   }

   public static integer_vectors$vector Omultiply__4(int a, integer_vectors$vector b) {
      integer_vectors$vector result = new integer_vectors$vector();
      result.x = a * b.x;
      result.y = a * b.y;
      return result;
   }

   /**
    * Integer division truncates toward zero, so (7, -7) / 2 is (3, -3); a b of 0 throws
    * ArithmeticException.
    */
   public static integer_vectors$vector Odivide__2(integer_vectors$vector a, int b) {
      integer_vectors$vector result = new integer_vectors$vector();
      result.x = a.x / b;
      result.y = a.y / b;
      return result;
   }

   /**
    * Squares the length first, so (3, 4) gives s = 25 for integer_functions.sqrt; a zero vector,
    * or a sum that wrapped below 0, returns 0.
    */
   public static int Oabs(integer_vectors$vector a) {
      int s = a.x * a.x + a.y * a.y;
      if (s <= 0) {
         return 0;
      } else if (s >= Integer.MIN_VALUE && s <= Integer.MAX_VALUE) {
         return integer_functions.sqrt(s);
      } else {
         throw new constraint_error();
      }
   }

   /**
    * Builds the text (x, y) from five byte pieces, each passed to the concatenation with the
    * bounds 1 and its length.
    */
   public static byte[] to_string__2(integer_vectors$vector a) {
      byte[] s = new byte[1];
      "(".getBytes(0, 1, s, 0);
      byte[] s2 = integer_strings.to_string__2(a.x);
      byte[] s3 = new byte[2];
      ", ".getBytes(0, 2, s3, 0);
      byte[] s4 = integer_strings.to_string__2(a.y);
      byte[] s5 = new byte[1];
      ")".getBytes(0, 1, s5, 0);
      return system$string_ops_concat_5.str_concat_5(s, 1, 1, s2, 1, s2.length, s3, 1, 2, s4, 1, s4.length, s5, 1, 1);
   }

   /**
    * Width and height are plain differences with no ordering check, so a box whose right edge lies
    * left of its left edge has a negative width.
    */
   public static int get_width(integer_vectors$box box1) {
      return box1.right - box1.left;
   }

   public static int get_height(integer_vectors$box box1) {
      return box1.top - box1.bottom;
   }

   public static integer_vectors$vector get_bottom_left(integer_vectors$box box1) {
      integer_vectors$vector result = new integer_vectors$vector();
      result.x = box1.left;
      result.y = box1.bottom;
      return result;
   }

   public static integer_vectors$vector get_top_right(integer_vectors$box box1) {
      integer_vectors$vector result = new integer_vectors$vector();
      result.x = box1.right;
      result.y = box1.top;
      return result;
   }

   public static void _elabb() {
   }
}
