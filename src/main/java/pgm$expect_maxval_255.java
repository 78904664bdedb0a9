/**
 * Unchecked exception with an optional message that RuntimeException stores, so throwers need not
 * declare it.
 */
public class pgm$expect_maxval_255 extends RuntimeException {
   public pgm$expect_maxval_255() {
   }

   public pgm$expect_maxval_255(String message) {
      super(message);
   }
}
