/*
 * Orders intersection records and renders them as text. Olt is a strict less-than on x and gives
 * the heap its order. to_string appends "WB" or "BW" to the x text, depending on white_to_black.
 */
import jgnat.adalib.system$string_ops;

public final class intersections
{

  public static void _elabs ()
  {

    return;
  }

  public static void _elabb ()
  {

    return;
  }

  public static boolean Olt (intersections$intersection a, intersections$intersection b)
  {
    // Written as not-greater-or-equal, so a NaN x on either side makes the result true.
    return !(a.x >= b.x);
  }

  public static byte[] to_string (intersections$intersection item)
  {
     byte[] x_text;
     byte[] direction;

    if (item.white_to_black)
    {
      x_text = real_strings.to_string__2(item.x);
      direction = new byte[2];
      "WB".getBytes(0, 2, direction, 0);
      return system$string_ops.str_concat(x_text, 1, x_text.length, direction, 1, 2);
    }
    else
    {
      x_text = real_strings.to_string__2(item.x);
      direction = new byte[2];
      "BW".getBytes(0, 2, direction, 0);
      return system$string_ops.str_concat(x_text, 1, x_text.length, direction, 1, 2);
    }
  }

}
