/**
 * Holds a static flag that _elabs sets false and _elabb sets true.
 */
final
public class digits_strings
{
    public static boolean digits_strings_E;
   
   
      public static void _elabs() 
      {
         digits_strings_E = false;
      }
   
   
      public static void _elabb() {
      digits_strings_E = true;
   }

}
