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
     boolean result;
     boolean not_less;

    not_less = a.x >= b.x;
    result = !not_less;

    return result;
  }

  public static byte[] to_string (intersections$intersection item)
  {
     byte[] str0;
     int length;
     byte[] _str0;
     byte[] _str1;

    if (item.white_to_black)
    {
      str0 = real_strings.to_string__2(item.x);
      length = (str0.length);
      _str0 = new byte[2];
      "WB".getBytes(0, 2, _str0, 0);
      return system$string_ops.str_concat(str0, 1, length, _str0, 1, 2);
    }
    else
    {
      str0 = real_strings.to_string__2(item.x);
      length = (str0.length);
      _str1 = new byte[2];
      "BW".getBytes(0, 2, _str1, 0);
      return system$string_ops.str_concat(str0, 1, length, _str1, 1, 2);
    }
  }

}
