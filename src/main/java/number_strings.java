/**
 * Holds one static flag, which _elabs resets to false and _elabb sets to true.
 */
public final class number_strings
{
  public static boolean number_strings_E;

  public static void _elabs ()
  {
    number_strings_E = false;

    return;
  }

  public static void _elabb ()
  {
  number_strings_E = true;

  return;
  }

}
