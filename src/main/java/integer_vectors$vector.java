/*
 * Holds an integer x, y pair. _deep_copy copies both fields into the target, or into a new vector
 * when the target is null, and _deep_clone copies this vector into a new one.
 */
import java.io.Serializable;

public class integer_vectors$vector implements Serializable {
   public int x;
   public int y;

   public static integer_vectors$vector _deep_copy(
      integer_vectors$vector _target,
      integer_vectors$vector _source) {
      if (_source == null) {
         return null;
      } else {
         integer_vectors$vector _result = _target;
         if (_target == null) {
            _result = new integer_vectors$vector();
         }

         _result.x = _source.x;
         _result.y = _source.y;
         return _result;
      }
   }

   public integer_vectors$vector _deep_clone() {
      return _deep_copy((integer_vectors$vector)null, this);
   }
}
