/*
 * Simplifies a glyph's outlines by merging two neighbouring lines into one cubic wherever the
 * fitted cubic's error stays within a tolerance. make_cubic walks the glyph's outlines and hands
 * each one to make_cubic__2. That method slides a wrapping window of four consecutive items around
 * the list. The window, its cached lines and a counter sit in a shared frame, so the helper
 * methods can advance and refresh it in place.
 */
import jgnat.adalib.Acc;
import jgnat.adalib.Dbl;

final
public class curves
{
   
   
      public static void _elabs() 
      {
      }
   
   
      public static void make_cubic(glyphs$glyph_record glyph, double tolerance) {
      glyphs$outline_lists$list_record outline_list = null;
      outlines$line_lists$list_record outline = null;
      outline_list = glyphs.get_outlines(glyph);
      glyphs.outline_lists$reset(outline_list);
      while ( glyphs.outline_lists$next__2(outline_list) )
      {
         outline = glyphs.outline_lists$current(outline_list);
         // make_cubic__2 takes its list through an Acc holder, so the outline is boxed before the
         // call and read back afterwards.
         Acc outline$out$ = new Acc();
         outline$out$.all = outline;
         make_cubic__2(outline$out$ , tolerance);
         outline = (outlines$line_lists$list_record)outline$out$.all;
      }
   }
   
      public static void _elabb() {
   }
   
      // Merges pairs of neighbouring lines into cubics while the fit stays within tolerance
      public static void make_cubic__2( Acc list, double tolerance) {
      // The frame holds the window items, their lines, the list and the counter, which valid_2,
      // valid_4, step and half_step all change in place.
      __AR_curves$make_cubic__2 frame = new __AR_curves$make_cubic__2();
      outlines$line_lists$list_record local_list = (outlines$line_lists$list_record)list.all;
      // The window starts as last, first, second and third item, so the start point for fitting
      // the first line comes from the last line.
      outlines$line_lists$item_record item1 = outlines.line_lists$last_item(local_list);
      outlines$line_lists$item_record item2 = outlines.line_lists$first_item(local_list);
      outlines$line_lists$item_record item3 = outlines.line_lists$next_item__2(item2);
      outlines$line_lists$item_record item4 = outlines.line_lists$next_item__2(item3);
      outlines$line_lists$item_record stop_item = item3;
      int line_number = 2;
      lines$line_record line1 = null;
      lines$line_record line2 = null;
      lines$line_record line3 = null;
      lines$line_record line4 = null;
      frame.line_1 = line1;
      frame.item_1 = item1;
      frame.line_2 = line2;
      frame.item_2 = item2;
      frame.line_3 = line3;
      frame.item_3 = item3;
      frame.line_4 = line4;
      frame.item_4 = item4;
      frame.this_ = list;
      frame.counter = line_number;
      lines$line_record cubic123 = null;
      lines$line_record cubic234 = null;
      double error123 =  0.0;
      double error234 =  0.0;
      // For a three-item list, item_4 has no fourth item to point at and wraps to the first item;
      // content then loads all four lines.
      make_cubic__2$valid_4(frame);
      make_cubic__2$content(frame);
      while ( outlines.line_lists$count((outlines$line_lists$list_record)list.all) > 2 )
      {
         Acc cubic123$out$ = new Acc();
         cubic123$out$.all = cubic123;
         Dbl error123$out$ = new Dbl();
         cubics.make_cubic(frame.line_1.to, frame.line_2, frame.line_3, cubic123$out$ , error123$out$);
         cubic123 = (lines$line_record)cubic123$out$.all;
         error123 = error123$out$.all;
         Acc cubic234$out$ = new Acc();
         cubic234$out$.all = cubic234;
         Dbl error234$out$ = new Dbl();
         cubics.make_cubic(frame.line_2.to, frame.line_3, frame.line_4, cubic234$out$ , error234$out$);
         cubic234 = (lines$line_record)cubic234$out$.all;
         error234 = error234$out$.all;
         // The 123 merge wins only when it is within tolerance and strictly better, so ties go to
         // 234. With tolerance 0.5, errors 0.2/0.3 take this branch, 0.3/0.3 or 0.7/0.4 take the
         // next, and 0.6/0.9 merge nothing.
         if ( !(error123 > tolerance) & !(error123 >= error234) )
         {
            outlines.line_lists$update_item(frame.item_3,cubic123);
            Acc item2$out$ = new Acc();
            item2$out$.all = frame.item_2;
            Acc list$out$ = new Acc();
            list$out$.all = list.all;
            outlines.line_lists$remove_item(frame.item_1,item2$out$,list$out$);
            frame.item_2 = (outlines$line_lists$item_record)item2$out$.all;
            list.all = (outlines$line_lists$list_record)list$out$.all;
            make_cubic__2$valid_2(frame);
            make_cubic__2$half_step(frame);
            stop_item = frame.item_3;
         }
         else if ( !(error234 > tolerance) )
         {
            outlines.line_lists$update_item(frame.item_3,cubic234);
            Acc item4$out$ = new Acc();
            item4$out$.all = frame.item_4;
            Acc list$out$ = new Acc();
            list$out$.all = list.all;
            outlines.line_lists$remove_item(frame.item_3,item4$out$,list$out$);
            frame.item_4 = (outlines$line_lists$item_record)item4$out$.all;
            list.all = (outlines$line_lists$list_record)list$out$.all;
            make_cubic__2$valid_4(frame);
            // Together with the step after the branch, this moves the window two items after a 234
            // merge.
            make_cubic__2$step(frame);
            stop_item = frame.item_3;
         }
         // Each pass moves at least one item, so with no merges item_3 returns to stop_item after
         // one full lap.
         make_cubic__2$step(frame);
         // Stop after a full round without any merge
         if ( outlines.line_lists$item_equals(frame.item_3,stop_item) )
         {
            break;
         }
      }
   }
   
   

public static void make_cubic__2$content(__AR_curves$make_cubic__2 frame){
    frame.line_1 = outlines.line_lists$item_content(frame.item_1);
    frame.line_2 = outlines.line_lists$item_content(frame.item_2);
    frame.line_3 = outlines.line_lists$item_content(frame.item_3);
    frame.line_4 = outlines.line_lists$item_content(frame.item_4);
}
// Wraps around to the start of the list when the item was removed or ran off the end
public static void make_cubic__2$valid_2(__AR_curves$make_cubic__2 frame){
    if ( outlines.line_lists$item_invalid(frame.item_2) )
    {
       frame.item_2 = outlines.line_lists$first_item((outlines$line_lists$list_record)frame.this_.all);
    }
}
public static void make_cubic__2$valid_4(__AR_curves$make_cubic__2 frame){
    if ( outlines.line_lists$item_invalid(frame.item_4) )
    {
       frame.item_4 = outlines.line_lists$first_item((outlines$line_lists$list_record)frame.this_.all);
       // The counter restarts at 0 on each wrap and otherwise rises by one per half_step.
       frame.counter = 0;
    }
}
public static void make_cubic__2$half_step(__AR_curves$make_cubic__2 frame){
    // Moves only the back half: item_3 takes item_4, item_4 advances and wraps, then the lines are
    // reloaded.
    frame.counter++;
    frame.item_3 = frame.item_4;
    frame.item_4 = outlines.line_lists$next_item__2(frame.item_4);
    make_cubic__2$valid_4(frame);
    make_cubic__2$content(frame);
}
public static void make_cubic__2$step(__AR_curves$make_cubic__2 frame){
    // Also shifts item_1 and item_2, moving the whole window one item forward.
    frame.item_1 = frame.item_2;
    frame.item_2 = frame.item_3;
    make_cubic__2$half_step(frame);
}
}
