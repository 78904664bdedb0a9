/**
 * Unchecked exception, built with or without a message, carrying no other state.
 */
public class pbm$expect_p4 extends RuntimeException
{
   public pbm$expect_p4()
   {
   }

   public pbm$expect_p4(String s)
   {
      super(s);
   }

}
