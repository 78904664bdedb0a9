/*
 * Models one cubic Bézier segment as a line record that adds two control points to the inherited
 * end point `to`, with the start point passed in by each caller. The segment can be deep-copied,
 * scaled, translated, sampled at a fraction of its run, printed as PostScript and read from or
 * written to a stream. Each instance method forwards to a static `$ND` twin that takes the record
 * explicitly. The inherited `length` field is a lazily filled chord-length cache that `scale`
 * keeps in step.
 */
import java.io.IOException;
import java.io.Serializable;

import jgnat.adalib.GNAT_libc;
import jgnat.adalib.ada$streams$root_stream_type;
import jgnat.adalib.program_error;
import jgnat.adalib.system$soft_links;
import jgnat.adalib.system$stream_attributes;
import jgnat.adalib.system$string_ops;
import jgnat.adalib.system$string_ops_concat_5;

public
class cubics$cubic_record
   extends lines$line_record
implements Serializable
{
      
      /**
       * Fills `target` when it is non-null, or a new record otherwise, and returns null for a null
       * source. It copies `to` and `length`, then the inherited line fields, then both control
       * points.
       */
      public static cubics$cubic_record _deep_copy(cubics$cubic_record target, cubics$cubic_record source) {
      if ( source == null )
         return null;
      cubics$cubic_record result = target;
      if ( result == null )
      {
         result = new cubics$cubic_record();
      }
      result.to = real_vectors$vector._deep_copy(result.to,source.to);
      result.length = source.length;
      lines$line_record._deep_copy(result, (lines$line_record)source);
      result.control_a = real_vectors$vector._deep_copy(result.control_a,source.control_a);
      result.control_b = real_vectors$vector._deep_copy(result.control_b,source.control_b);
      return result;
   }
   
       public lines$line_record _deep_clone() {
      return  _deep_copy((cubics$cubic_record)null, this);
   }
   
    public real_vectors$vector control_a;
    public real_vectors$vector control_b;
   
       // Approximated by the chord length and cached
       public static double length$ND(cubics$cubic_record cubic_record$, real_vectors$vector start, int flag) {
      if ( cubic_record$.length == 0.0 )
      {
         cubic_record$.length = real_vectors.Oabs(real_vectors.Osubtract__4(cubic_record$.to, start));
      }
      return cubic_record$.length;
   }
   
       public  double length(real_vectors$vector start, int flag) {
      return length$ND(this, start, flag);
   }
   
       public static void scale$ND(cubics$cubic_record cubic_record$, double ratio, int flag) {
      // Each point is written back through `_deep_copy` with its current vector as the target.
      real_vectors$vector._deep_copy(cubic_record$.to,real_vectors.Omultiply__3(cubic_record$.to, ratio));
      real_vectors$vector._deep_copy(cubic_record$.control_a,real_vectors.Omultiply__3(cubic_record$.control_a, ratio));
      real_vectors$vector._deep_copy(cubic_record$.control_b,real_vectors.Omultiply__3(cubic_record$.control_b, ratio));
      // The cache scales by the absolute ratio: a cached 5 with ratio -2 becomes 10, and an empty
      // 0 stays 0 to be measured later.
      cubic_record$.length =  cubic_record$.length * Math.abs(ratio);
   }
   
       public  void scale(double ratio, int flag) {
      scale$ND(this, ratio, flag);
   }
   
       public static void translate$ND(cubics$cubic_record cubic_record$, real_vectors$vector offset, int flag) {
      // The length cache is left unchanged here.
      real_vectors$vector._deep_copy(cubic_record$.to,real_vectors.Oadd__4(cubic_record$.to, offset));
      real_vectors$vector._deep_copy(cubic_record$.control_a,real_vectors.Oadd__4(cubic_record$.control_a, offset));
      real_vectors$vector._deep_copy(cubic_record$.control_b,real_vectors.Oadd__4(cubic_record$.control_b, offset));
   }
   
       public  void translate(real_vectors$vector offset, int flag) {
      translate$ND(this, offset, flag);
   }
   
       // Cubic Bezier point: start*(1-p)^3 + 3*control_a*(1-p)^2*p + 3*control_b*(1-p)*p^2 + to*p^3
       public static real_vectors$vector way_point$ND(cubics$cubic_record cubic_record$, real_vectors$vector start, double part, int flag) {
      // Part 0 returns `start` and part 1 returns `to`. At part 0.5 the four weights are 1/8, 3/8,
      // 3/8 and 1/8.
      double t = 1.0 - part;
      return real_vectors.Oadd__4(real_vectors.Oadd__4(real_vectors.Oadd__4(real_vectors.Omultiply__3(start, real_numbers.cube(t)),real_vectors.Omultiply__3(real_vectors.Omultiply__3(real_vectors.Omultiply__3(cubic_record$.control_a, 3.0),real_numbers.square(t)), part)),real_vectors.Omultiply__3(real_vectors.Omultiply__3(real_vectors.Omultiply__3(cubic_record$.control_b, 3.0), t),real_numbers.square(part))),real_vectors.Omultiply__3(cubic_record$.to, real_numbers.cube(part)));
   }
   
       public  real_vectors$vector way_point(real_vectors$vector start, double part, int flag) {
      return way_point$ND(this, start, part, flag);
   }
   
       public static byte[] postscript$ND(cubics$cubic_record cubic_record$, int flag) {
      // The text built here is "control_a control_b to curveto", the operand order of the
      // PostScript curveto operator, which takes its start from the current point.
      byte[] control_a_text = lines.postscript__2(cubic_record$.control_a);
      int control_a_length = control_a_text.length;
      byte[] space_1 = new byte[1];     " ".getBytes(0, 1, space_1, 0);
      byte[] control_b_text = lines.postscript__2(cubic_record$.control_b);
      int control_b_length = control_b_text.length;
      byte[] space_2 = new byte[1];     " ".getBytes(0, 1, space_2, 0);
      byte[] to_text = lines.postscript__2(cubic_record$.to);
      int to_length = to_text.length;
      // Each slice is passed as array, first index, last index with 1-based bounds, so `1,
      // control_a_length` covers the whole array.
      byte[] points_text = system$string_ops_concat_5.str_concat_5(control_a_text, 1, control_a_length, space_1, 1, 1, control_b_text, 1, control_b_length, space_2, 1, 1, to_text, 1, to_length);
      int points_length = points_text.length;
      byte[] curveto = new byte[8];     " curveto".getBytes(0, 8, curveto, 0);
      byte[] postscript = system$string_ops.str_concat(points_text, 1, points_length, curveto, 1, 8);
      return postscript;
   }
   
       public  byte[] postscript(int flag) {
      return postscript$ND(this, flag);
   }
   
       public static long _size$ND(cubics$cubic_record cubic_record$) {
      return 0;
   }
   
       public  long _size() {
      return _size$ND(this);
   }
   
       public static void _read$ND(cubics$cubic_record cubic_record$, ada$streams$root_stream_type stream) 
      throws IOException {
      __AR_cubics$_read frame = new __AR_cubics$_read();
      // The stream layout is the inherited line fields first, then control_a x and y, then
      // control_b x and y, each as a double. It must match `_write$ND` exactly, or every later
      // value is read from the wrong place.
      lines$line_record._read$ND(cubic_record$, stream);
      _read$_read11(stream, cubic_record$.control_a, 0, frame);
      _read$_read13(stream, cubic_record$.control_b, 0, frame);
   }
   
       public  void _read(ada$streams$root_stream_type stream) 
      throws IOException {
      _read$ND(this, stream);
   }
   
       public static void _write$ND(cubics$cubic_record cubic_record$, ada$streams$root_stream_type stream) 
      throws IOException {
      __AR_cubics$_write frame = new __AR_cubics$_write();
      // The write order mirrors `_read$ND`.
      lines$line_record._write$ND(cubic_record$, stream);
      _write$_write16(stream, cubic_record$.control_a, 0, frame);
      _write$_write18(stream, cubic_record$.control_b, 0, frame);
   }
   
       public  void _write(ada$streams$root_stream_type stream) 
      throws IOException {
      _write$ND(this, stream);
   }
   
       public static lines$line_record _input$ND(cubics$cubic_record cubic_record$, ada$streams$root_stream_type stream) 
      throws IOException {
      cubics$cubic_record rec = new cubics$cubic_record();
      // The control vectors are allocated here because `_read$ND` writes into their fields rather
      // than replacing them. The fresh record is deep-copied before it is returned.
      cubics._init_proc(rec);
      _read$ND(rec, stream);
      return _deep_copy((cubics$cubic_record)null, rec);
   }
   
       public  lines$line_record _input(ada$streams$root_stream_type stream) 
      throws IOException {
      return _input$ND(this, stream);
   }
   
       public static void _output$ND(cubics$cubic_record cubic_record$, ada$streams$root_stream_type stream) 
      throws IOException {
      _write$ND(cubic_record$, stream);
   }
   
       public  void _output(ada$streams$root_stream_type stream) 
      throws IOException {
      _output$ND(this, stream);
   }
   
       public static boolean Oeq$ND(cubics$cubic_record cubic_record$, lines$line_record y) {
      // `y` must be a cubic record, or the cast throws ClassCastException. Coordinates are
      // compared with `==`, so a NaN coordinate is never equal and -0.0 equals 0.0.
      return ( ( ( lines$line_record.Oeq$ND(cubic_record$, (cubics$cubic_record)y ) && cubic_record$.control_a.x == ((cubics$cubic_record)y).control_a.x ) && cubic_record$.control_a.y == ((cubics$cubic_record)y).control_a.y ) && cubic_record$.control_b.x == ((cubics$cubic_record)y).control_b.x ) && cubic_record$.control_b.y == ((cubics$cubic_record)y).control_b.y;
   }
   
       public  boolean Oeq(lines$line_record y) {
      return Oeq$ND(this, y);
   }
   
       public static void _assign$ND(cubics$cubic_record cubic_record$, lines$line_record y) {
      try
      {
      try
      {
         // Assigning a record to itself is skipped, so it never copies onto itself.
         if ( !(cubic_record$ == (cubics$cubic_record)y) )
         {
            _deep_copy(cubic_record$, (cubics$cubic_record)y);
         }
      }
      catch (OutOfMemoryError|StackOverflowError|RuntimeException exc)
      {
         // A runtime error during the copy is recorded and then raised again as a program_error.
         system$soft_links.update_exception.Invoke(exc); GNAT_libc.reraise_occurrence_no_defer(new program_error("cubics.ads:13"));
      }
      }
      catch (Throwable undeclared)
      {
         // Any other throwable, checked ones included, passes through unchanged without being
         // declared.
         throw rethrow(undeclared);
      }
   }
   
       public  void _assign(lines$line_record y) {
      _assign$ND(this, y);
   }
   
       public static void _read$_read11(ada$streams$root_stream_type stream, real_vectors$vector vector$out$, int depth, __AR_cubics$_read frame) 
      throws IOException {
      vector$out$.x =  system$stream_attributes.i_lf(stream);
      vector$out$.y =  system$stream_attributes.i_lf(stream);
   }
   
       public static void _read$_read13(ada$streams$root_stream_type stream, real_vectors$vector vector$out$, int depth, __AR_cubics$_read frame) 
      throws IOException {
      vector$out$.x =  system$stream_attributes.i_lf(stream);
      vector$out$.y =  system$stream_attributes.i_lf(stream);
   }
   
       public static void _write$_write16(ada$streams$root_stream_type stream, real_vectors$vector vector$in$, int depth, __AR_cubics$_write frame) 
      throws IOException {
      system$stream_attributes.w_lf(stream,  vector$in$.x);
      system$stream_attributes.w_lf(stream,  vector$in$.y);
   }
   
       public static void _write$_write18(ada$streams$root_stream_type stream, real_vectors$vector vector$in$, int depth, __AR_cubics$_write frame) 
      throws IOException {
      system$stream_attributes.w_lf(stream,  vector$in$.x);
      system$stream_attributes.w_lf(stream,  vector$in$.y);
   }

       // Rethrows any throwable without declaring it
       @SuppressWarnings("unchecked")
       private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and never fails. Callers write `throw rethrow(...)` so the
      // compiler sees that the path ends.
      throw (T) thrown;
   }

}
