/*
 * Holds a grayscale image as a byte matrix on top of the shared image fields, and gives it deep
 * copy, equality, assignment and stream I/O. _output writes width and height, then _write emits
 * zoom and aspect ratio through the base class, followed by every pixel row by row. _input reads
 * the same sequence back, sizing a fresh record from the two leading integers before _read fills
 * it. _read assumes pixels already spans height rows of width bytes, so the dimensions must be set
 * before pixels are streamed in. _assign and Oeq cast their second argument to this class, so it
 * must be a gray image record.
 */
import java.io.IOException;
import java.io.Serializable;

import jgnat.adalib.GNAT_libc;
import jgnat.adalib.ada$streams$root_stream_type;
import jgnat.adalib.constraint_error;
import jgnat.adalib.program_error;
import jgnat.adalib.system$soft_links;
import jgnat.adalib.system$stream_attributes;

public class gray_images$gray_image_record extends images$image_record implements Serializable {
   /**
    * Pixel matrix indexed [row][column] from zero; _read and _write walk it as height rows of
    * width entries.
    */
   public byte[][] pixels;

   /**
    * Copies source into target, allocating a new record when target is null, and returns the
    * record written; a null source yields null without touching target.
    */
   public static gray_images$gray_image_record _deep_copy(
      gray_images$gray_image_record _target,
      gray_images$gray_image_record _source) {
      if (_source == null) {
         return null;
      } else {
         gray_images$gray_image_record _result = _target;
         if (_target == null) {
            _result = new gray_images$gray_image_record();
         }

         _result.width = _source.width;
         _result.height = _source.height;
         _result.zoom = _source.zoom;
         _result.aspect_ratio = _source.aspect_ratio;
         images$image_record._deep_copy(_result, _source);
         if (_source.pixels == null) {
            _result.pixels = null;
         } else {
            // An existing matrix is reused when its row count matches; otherwise a new one is
            // sized from the source's row count and the length of row 0, or zero columns when
            // there are no rows.
            if (_result.pixels == null || _result.pixels.length != _source.pixels.length) {
               _result.pixels = new byte[_source.pixels.length][_source.pixels.length == 0 ? 0 : _source.pixels[0].length];
            }

            // Element copying is handed to the package-level helper with zero start offsets and
            // the source row count.
            gray_images.gray_images$gray_pixel_array_2_deep_copy(_result.pixels, 0, _source.pixels, _source.pixels.length, 0);
         }

         return _result;
      }
   }

   public images$image_record _deep_clone() {
      // A null target makes _deep_copy allocate, so the clone is a newly allocated record with its
      // own pixel matrix.
      return _deep_copy((gray_images$gray_image_record)null, this);
   }

   public static long _size$ND(gray_images$gray_image_record obj) {
      return 0L;
   }

   public long _size() {
      return _size$ND(this);
   }

   public static void _read$ND(gray_images$gray_image_record obj, ada$streams$root_stream_type s)
      throws IOException {
      __AR_gray_images$_read __AR_SL = new __AR_gray_images$_read();
      // Base fields come first so the stream order matches _write$ND: zoom, aspect ratio, then
      // pixels.
      images$image_record._read$ND(obj, s);
      // Bounds 1..height and 1..width are passed as inclusive ranges; the helper shifts them to
      // zero-based indexes.
      _read$_read21(s, obj.pixels, 1, obj.height, 1, obj.width, 0, __AR_SL);
   }

   public void _read(ada$streams$root_stream_type s) throws IOException {
      _read$ND(this, s);
   }

   public static void _write$ND(gray_images$gray_image_record obj, ada$streams$root_stream_type s)
      throws IOException {
      __AR_gray_images$_write __AR_SL = new __AR_gray_images$_write();
      images$image_record._write$ND(obj, s);
      _write$_write34(s, obj.pixels, 1, obj.height, 1, obj.width, 0, __AR_SL);
   }

   public void _write(ada$streams$root_stream_type s) throws IOException {
      _write$ND(this, s);
   }

   public static images$image_record _input$ND(gray_images$gray_image_record obj, ada$streams$root_stream_type s)
      throws IOException {
      // Width and height lead the stream, as _output$ND writes them, and are needed to size the
      // pixel matrix before _read$ND runs.
      int width = system$stream_attributes.i_i(s);
      int height = system$stream_attributes.i_i(s);
      gray_images$gray_image_record _init = new gray_images$gray_image_record();
      gray_images._init_proc(_init, width, height);
      _read$ND(_init, s);
      // The result is a fresh copy of the newly initialised record, not the instance the call was
      // made on; obj is not read.
      return _deep_copy((gray_images$gray_image_record)null, _init);
   }

   public images$image_record _input(ada$streams$root_stream_type s) throws IOException {
      return _input$ND(this, s);
   }

   public static void _output$ND(gray_images$gray_image_record obj, ada$streams$root_stream_type s)
      throws IOException {
      // Dimensions go out ahead of _write$ND's data so _input$ND can allocate before reading
      // pixels.
      system$stream_attributes.w_i(s, obj.width);
      system$stream_attributes.w_i(s, obj.height);
      _write$ND(obj, s);
   }

   public void _output(ada$streams$root_stream_type s) throws IOException {
      _output$ND(this, s);
   }

   /**
    * Compares dimensions first, then the base fields, then every pixel; any mismatch makes the
    * result false. Base fields are compared with ==, so a NaN zoom or aspect ratio never compares
    * equal.
    */
   public static boolean Oeq$ND(gray_images$gray_image_record obj, images$image_record y) {
      boolean same_base = false;
      if (obj.width == ((gray_images$gray_image_record)y).width
         && obj.height == ((gray_images$gray_image_record)y).height) {
         same_base = images$image_record.Oeq$ND(obj, (gray_images$gray_image_record)y);
      } else {
         same_base = false;
      }

      boolean same_pixels = false;
      if (same_base) {
         byte[][] a = obj.pixels;
         byte[][] b = ((gray_images$gray_image_record)y).pixels;
         // Row count and each row's length are checked before elements, and each loop stops at the
         // first difference. Example: two 2x2 images differing only at [1][0] stop after comparing
         // [0][0], [0][1] and [1][0].
         boolean equal = a.length == b.length;
         for (int row = 0; equal && row != a.length; row++) {
            equal = a[row].length == b[row].length;
            for (int col = 0; equal && col != a[row].length; col++) {
               equal = a[row][col] == b[row][col];
            }
         }

         same_pixels = equal;
      } else {
         same_pixels = false;
      }

      return same_pixels;
   }

   public boolean Oeq(images$image_record y) {
      return Oeq$ND(this, y);
   }

   /**
    * Assignment keeps the target's dimensions: a source of a different width or height raises
    * constraint_error before anything is copied.
    */
   public static void _assign$ND(gray_images$gray_image_record obj, images$image_record y) {
      try {
         int i = obj.width;
         int j = obj.height;
         if (((gray_images$gray_image_record)y).width != i || ((gray_images$gray_image_record)y).height != j) {
            throw new constraint_error("gray_images.ads:24");
         }

         try {
            // Self-assignment is skipped so the record is not copied onto itself.
            if (obj != (gray_images$gray_image_record)y) {
               _deep_copy(obj, (gray_images$gray_image_record)y);
            }
         } catch (OutOfMemoryError | StackOverflowError | RuntimeException exc) {
            // Failures during the copy are recorded and replaced by a program_error, which the
            // outer handler passes on.
            system$soft_links.update_exception.Invoke(exc);
            GNAT_libc.reraise_occurrence_no_defer(new program_error("gray_images.ads:24"));
         }
      } catch (Throwable thrown) {
         // Every throwable, including the constraint_error above, leaves the method as it was
         // raised.
         throw rethrow(thrown);
      }
   }

   public void _assign(images$image_record y) {
      _assign$ND(this, y);
   }

   /**
    * Fills v row by row from the stream, one i_ssu value per element, mapping index i in
    * v__first..v__last to v[i - v__first]. Example: height 2 and width 3 read six values into
    * v[0][0..2], then v[1][0..2].
    */
   public static void _read$_read21(
      ada$streams$root_stream_type s,
      byte[][] v,
      int v__first,
      int v__last,
      int v__first_2,
      int v__last_2,
      int sF,
      __AR_gray_images$_read __AR_SL
   ) throws IOException {
      int _loop_limit = v__last;

      for (int i = v__first; i <= _loop_limit; i++) {
         int _loop_limit_2 = v__last_2;

         for (int j = v__first_2; j <= _loop_limit_2; j++) {
            v[i - v__first][j - v__first_2] = system$stream_attributes.i_ssu(s);
         }
      }
   }

   /**
    * Mirror of _read$_read21: writes each element with w_ssu in the same row-major order, so a
    * matrix written here reads back into the same positions.
    */
   public static void _write$_write34(
      ada$streams$root_stream_type s,
      byte[][] v,
      int v__first,
      int v__last,
      int v__first_2,
      int v__last_2,
      int sF,
      __AR_gray_images$_write __AR_SL
   ) throws IOException {
      int _loop_limit = v__last;

      for (int i = v__first; i <= _loop_limit; i++) {
         int _loop_limit_2 = v__last_2;

         for (int j = v__first_2; j <= _loop_limit_2; j++) {
            system$stream_attributes.w_ssu(s, v[i - v__first][j - v__first_2]);
         }
      }
   }

   // Rethrows any throwable without it having to be declared.
   private static <T extends Throwable> RuntimeException rethrow(Throwable exc) throws T {
      throw (T) exc;
   }
}
