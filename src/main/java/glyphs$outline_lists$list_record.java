/*
 * Holds a list's position state (a count, an index and links to the first, last, previous, current
 * and next item records) and copies it field by field. _deep_copy fills the given target, or a new
 * record when the target is null; _deep_clone is that copy with a null target.
 */
import java.io.Serializable;

public class glyphs$outline_lists$list_record implements Serializable {
   public int count;
   public int index;
   public glyphs$outline_lists$item_record first;
   public glyphs$outline_lists$item_record last;
   public glyphs$outline_lists$item_record prev;
   public glyphs$outline_lists$item_record current;
   public glyphs$outline_lists$item_record next;

   public static glyphs$outline_lists$list_record _deep_copy(
      glyphs$outline_lists$list_record _target,
      glyphs$outline_lists$list_record _source) {
      if (_source == null) {
         return null;
      } else {
         glyphs$outline_lists$list_record _result = _target;
         if (_target == null) {
            _result = new glyphs$outline_lists$list_record();
         }

         _result.count = _source.count;
         _result.index = _source.index;
         // The item links are copied as references, so the source and the result point at the same
         // item records.
         _result.first = _source.first;
         _result.last = _source.last;
         _result.prev = _source.prev;
         _result.current = _source.current;
         _result.next = _source.next;
         return _result;
      }
   }

   public glyphs$outline_lists$list_record _deep_clone() {
      return _deep_copy((glyphs$outline_lists$list_record)null, this);
   }
}
