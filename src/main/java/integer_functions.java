/*
 * Computes an integer square root by converting real_functions.sqrt's result to int, which drops
 * any fraction.
 */
import jgnat.adalib.constraint_error;

public final class integer_functions {
   public static void _elabs() {
   }

   public static int sqrt(int n) {
      int root = (int)real_functions.sqrt(n);
      if (root < Integer.MIN_VALUE || root > Integer.MAX_VALUE) {
         throw new constraint_error();
      } else {
         return root;
      }
   }

   public static void _elabb() {
   }
}
