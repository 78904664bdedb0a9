import jgnat.adalib.constraint_error;

public final class integer_functions {
   public static void _elabs() {
   }

   public static int sqrt(int n) {
      int ta = (int)real_functions.sqrt(n);
      if (ta < Integer.MIN_VALUE || ta > Integer.MAX_VALUE) {
         throw new constraint_error();
      } else {
         return ta;
      }
   }

   public static void _elabb() {
   }
}
