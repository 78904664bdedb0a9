/*
 * Package-level setup and helpers for lines. _elabs creates the list controller lineL and attaches
 * it to the global finalization list. postscript__2 formats a vector as its x and y texts joined
 * by a space. _init_proc gives a line a fresh end-point vector and a length of zero.
 */
import jgnat.adalib.Acc;
import jgnat.adalib.ada$finalization$list_controller;
import jgnat.adalib.ada$finalization$list_controller$list_controller;
import jgnat.adalib.system$finalization_implementation;
import jgnat.adalib.system$finalization_root$root_controlled;
import jgnat.adalib.system$string_ops_concat_3;

public final class lines
{
  public static void _elabs ()
  {
     Acc tmp0;
     ada$finalization$list_controller$list_controller controller;

    controller = new ada$finalization$list_controller$list_controller();
    ada$finalization$list_controller._init_proc__2(controller);
    ada$finalization$list_controller$list_controller.initialize$ND(controller);
    lines.lineL = controller;
    // The global list head is passed through a temporary Acc. The holder's value after the attach
    // call is written back as the new global list head.
    tmp0 = new Acc();
    tmp0.all = system$finalization_implementation.global_final_list;
    system$finalization_implementation.attach_to_final_list(tmp0, lines.lineL, (byte)1);
    system$finalization_implementation.global_final_list = ((system$finalization_root$root_controlled)tmp0.all);

    return;
  }

  public static void _elabb ()
  {

    return;
  }

  public static byte[] postscript__2 (real_vectors$vector self)
  {
     byte[] x_text;
     byte[] y_text;
     byte[] space;

    x_text = real_strings.to_string__2(self.x);
    space = new byte[1];
    " ".getBytes(0, 1, space, 0);
    y_text = real_strings.to_string__2(self.y);
    return system$string_ops_concat_3.str_concat_3(x_text, 1, x_text.length, space, 1, 1, y_text, 1, y_text.length);

  }

  public static void _init_proc (lines$line_record rec)
  {

    // _read$ND fills `to` in place, so a freshly initialised line needs this allocated vector
    // before it can be read.
    rec.to = new real_vectors$vector();
    rec.length = 0.0;

    return;
  }

  public static ada$finalization$list_controller$list_controller lineL;
}
