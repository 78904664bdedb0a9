/*
 * Stores an integer rectangle by its left, bottom, right and top edges. It copies those edges
 * field by field into the given box, or into a new box when the target is null.
 */
import java.io.Serializable;

public class integer_vectors$box implements Serializable {
   public int left;
   public int bottom;
   public int right;
   public int top;

   /**
    * A null source gives null rather than a box.
    */
   public static integer_vectors$box _deep_copy(integer_vectors$box _target, integer_vectors$box _source) {
      if (_source == null) {
         return null;
      } else {
         integer_vectors$box _result = _target;
         if (_target == null) {
            _result = new integer_vectors$box();
         }

         _result.left = _source.left;
         _result.bottom = _source.bottom;
         _result.right = _source.right;
         _result.top = _source.top;
         return _result;
      }
   }

   public integer_vectors$box _deep_clone() {
      return _deep_copy((integer_vectors$box)null, this);
   }
}
