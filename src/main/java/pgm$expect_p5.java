/**
 * Unchecked exception with an optional message that RuntimeException stores, so throwers need not
 * declare it.
 */
public class pgm$expect_p5 extends RuntimeException {
   public pgm$expect_p5() {
   }

   public pgm$expect_p5(String message) {
      super(message);
   }
}
