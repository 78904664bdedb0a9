/**
 * Keeps one static flag, which _elabs clears and _elabb sets to true.
 */
public final class lists
{
  public static boolean lists_E;

  public static void _elabs ()
  {
    lists_E = false;

    return;
  }

  public static void _elabb ()
  {
  lists_E = true;

  return;
  }

}
