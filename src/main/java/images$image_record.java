/*
 * Defines the abstract base shared by image records: dimensions plus zoom and aspect ratio, with
 * field copying, equality, size-checked assignment and stream handling of the two real-valued
 * fields. Width and height are not streamed here; the gray subclass writes them in _output ahead
 * of _write, and _input and _output are left abstract for subclasses to supply. The gray subclass
 * calls the static $ND methods here for the shared part of its copy, read, write and equality.
 */
import java.io.IOException;
import java.io.Serializable;

import jgnat.adalib.Acc;
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.ada$streams$root_stream_type;
import jgnat.adalib.constraint_error;
import jgnat.adalib.program_error;
import jgnat.adalib.system$soft_links;
import jgnat.adalib.system$stream_attributes;

public abstract class images$image_record implements Serializable {
   /**
    * Width and height fix the record's shape: _assign refuses a source whose dimensions differ.
    */
   public int width;
   public int height;
   public double zoom;
   public double aspect_ratio;

   /**
    * Copies the four scalar fields into target and returns it; target must be non-null, as no
    * record is allocated here.
    */
   public static images$image_record _deep_copy(images$image_record _target, images$image_record _source) {
      images$image_record _result = _target;
      _result.width = _source.width;
      _result.height = _source.height;
      _result.zoom = _source.zoom;
      _result.aspect_ratio = _source.aspect_ratio;
      return _result;
   }

   public images$image_record _deep_clone() {
      return _deep_copy((images$image_record)null, this);
   }

   public static long _size$ND(images$image_record obj) {
      return 0L;
   }

   public long _size() {
      return _size$ND(this);
   }

   public static void _read$ND(images$image_record obj, ada$streams$root_stream_type s) throws IOException {
      // Zoom, then aspect ratio, each read with i_lf; _write$ND emits them in the same order.
      obj.zoom = system$stream_attributes.i_lf(s);
      obj.aspect_ratio = system$stream_attributes.i_lf(s);
   }

   public void _read(ada$streams$root_stream_type s) throws IOException {
      _read$ND(this, s);
   }

   public static void _write$ND(images$image_record obj, ada$streams$root_stream_type s) throws IOException {
      system$stream_attributes.w_lf(s, obj.zoom);
      system$stream_attributes.w_lf(s, obj.aspect_ratio);
   }

   public void _write(ada$streams$root_stream_type s) throws IOException {
      _write$ND(this, s);
   }

   public abstract images$image_record _input(ada$streams$root_stream_type s) throws IOException;

   public abstract void _output(ada$streams$root_stream_type s) throws IOException;

   /**
    * Exact == comparison on all four fields, so values that differ only by rounding are unequal.
    */
   public static boolean Oeq$ND(images$image_record obj, images$image_record y) {
      boolean equal = obj.width == y.width
         && obj.height == y.height
         && obj.zoom == y.zoom
         && obj.aspect_ratio == y.aspect_ratio;
      return equal;
   }

   public boolean Oeq(images$image_record y) {
      return Oeq$ND(this, y);
   }

   public static void _assign$ND(images$image_record obj, images$image_record y) throws Throwable {
      int i = obj.width;
      int j = obj.height;
      // Width and height act as fixed constraints of the target; a mismatch raises
      // constraint_error.
      if (y.width != i || y.height != j) {
         throw new constraint_error("images.ads:10");
      } else {
         try {
            if (obj != y) {
               _deep_copy(obj, y);
            }
         } catch (OutOfMemoryError | StackOverflowError | RuntimeException exc) {
            // Runtime failures in the copy are recorded via update_exception and reraised as
            // program_error.
            system$soft_links.update_exception.Invoke(exc);
            GNAT_libc.reraise_occurrence_no_defer(new program_error("images.ads:10"));
         }
      }
   }

   public void _assign(images$image_record y) throws Throwable {
      _assign$ND(this, y);
   }

   /**
    * Does nothing for this type; there is nothing to adjust.
    */
   public static void _deep_adjust$ND(images$image_record obj, Acc protect_list, byte h) {
   }

   public void _deep_adjust(Acc protect_list, byte h) {
      _deep_adjust$ND(this, protect_list, h);
   }

   public static void _deep_finalize$ND(images$image_record obj, boolean last) {
   }

   public void _deep_finalize(boolean last) {
      _deep_finalize$ND(this, last);
   }
}
