/*
 * Reads and writes 8-bit grayscale images in the binary P5 format, using the pnm header helpers.
 * read and write move pixels through any root stream. read__2, write__2 and write__3 wrap them
 * around a named file or standard output. Both directions use the same bottom-to-top row order, so
 * an image that is written and read back keeps its row layout. pgm_magic is set by _elabb and must
 * be in place before any header is read or written, because both header routines use it.
 */
import jgnat.adalib.Acc;
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.Int;
import jgnat.adalib.ada$exceptions;
import jgnat.adalib.ada$streams$root_stream_type;
import jgnat.adalib.ada$streams$stream_io;
import jgnat.adalib.ada$streams$stream_io$stream_afcb;
import jgnat.adalib.constraint_error;
import jgnat.adalib.system$img_int;
import jgnat.adalib.system$soft_links;
import jgnat.adalib.system$stream_attributes;
import jgnat.adalib.system$string_ops;
import jgnat.adalib.system$string_ops_concat_3;

public final class pgm {
   /**
    * Two-byte signature that the header routines expect and write; it stays null until _elabb
    * runs.
    */
   public static byte[] pgm_magic;

   public static void _elabs() {
   }

   /**
    * Parses and validates the header, sizes a fresh image from it, then takes one stream element
    * per pixel through i_ssu. read_natural has already consumed the single delimiter after maxval,
    * so pixel data starts at the current position and no extra byte is skipped.
    */
   public static gray_images$gray_image_record read(ada$streams$root_stream_type stream) throws Throwable {
      int width = 0;
      int height = 0;
      gray_images$gray_image_record result = null;
      Int out = new Int();
      Int out1 = new Int();
      // The Int holders carry the out values back. read_header raises before returning if the
      // signature or maxval is wrong, so the image is only allocated for a valid header.
      read_header(stream, out, out1);
      width = out.all;
      height = out1.all;
      gray_images$gray_image_record self = new gray_images$gray_image_record();
      gray_images._init_proc(self, width, height);
      result = self;
      // Rows are filled from the last one to the first one.
      int i = result.height;
      int low = 1;
      // Example: with height 3, the first row in the stream lands in pixels[2] and the last in
      // pixels[0]. The minus-one turns the 1-based counters into Java indices.
      for (; low <= i; i--) {
         int high1 = result.width;
         for (int j = 1; j <= high1; j++) {
            if (stream == null) {
               throw new constraint_error("pgm.adb:48");
            }
            result.pixels[i - 1][j - 1] = system$stream_attributes.i_ssu(stream);
         }
      }
      return result;
   }

   /**
    * Opens the named file and reads one image from its stream. The finally block closes the file
    * whether read returns or throws, and the result is returned only after closing.
    */
   public static gray_images$gray_image_record read__2(byte[] filename, int filename__first, int filename__last)
         throws Throwable {
      ada$streams$stream_io$stream_afcb file = null;
      gray_images$gray_image_record result = null;
      // open fills the file in through this holder, which is why the value is copied back into
      // file afterwards.
      Acc out = new Acc();
      out.all = file;
      byte[] form = new byte[0];
      ada$streams$stream_io.open(out, 0, filename, filename__first, filename__last, form, 1, 0);
      file = (ada$streams$stream_io$stream_afcb)out.all;
      try {
         result = read(ada$streams$stream_io.stream(file));
      } finally {
         Acc out1 = new Acc();
         out1.all = file;
         ada$streams$stream_io.close(out1);
         file = (ada$streams$stream_io$stream_afcb)out1.all;
      }
      return result;
   }

   /**
    * Writes the header with maxval 255, then one stream element per pixel, in the same row order
    * that read expects.
    */
   public static void write(ada$streams$root_stream_type stream, gray_images$gray_image_record image) throws Throwable {
      write_header(stream, image.width, image.height);
      // Rows are written from the last one to the first one.
      int i = image.height;
      int low = 1;
      for (; low <= i; i--) {
         int high1 = image.width;
         for (int j = 1; j <= high1; j++) {
            if (stream == null) {
               throw new constraint_error("pgm.adb:84");
            }
            system$stream_attributes.w_ssu(stream, image.pixels[i - 1][j - 1]);
         }
      }
   }

   /**
    * Creates the named file, writes the image through its stream, then closes it through a holder
    * in the same way as read__2.
    */
   public static void write__2(byte[] filename, int filename__first, int filename__last,
         gray_images$gray_image_record image) throws Throwable {
      ada$streams$stream_io$stream_afcb file = null;
      Acc out = new Acc();
      out.all = file;
      byte[] form = new byte[0];
      ada$streams$stream_io.create(out, 2, filename, filename__first, filename__last, form, 1, 0);
      file = (ada$streams$stream_io$stream_afcb)out.all;
      write(ada$streams$stream_io.stream(file), image);
      Acc out1 = new Acc();
      out1.all = file;
      ada$streams$stream_io.close(out1);
      file = (ada$streams$stream_io$stream_afcb)out1.all;
   }

   /**
    * Sends the image to a new standard-output pipe stream, which is in write mode, so write$ND
    * accepts it.
    */
   public static void write__3(gray_images$gray_image_record image) throws Throwable {
      write(pipes.std_out(), image);
   }

   /**
    * Builds the P5 signature. This must run before any read_header or write_header call, which
    * would otherwise find pgm_magic null.
    */
   public static void _elabb() {
      byte[] magic_bytes = new byte[2];
      "P5".getBytes(0, 2, magic_bytes, 0);
      byte[] to_pgm_magic = new byte[magic_bytes.length];
      System.arraycopy(magic_bytes, 0, to_pgm_magic, 0, to_pgm_magic.length);
      pgm_magic = to_pgm_magic;
   }

   /**
    * Delegates parsing to pnm.read_header, then checks that the signature equals pgm_magic and
    * that maxval is 255. On failure it raises expect_p5 or expect_maxval_255 with a message. width
    * and height are already stored in the holders even when it raises.
    */
   public static void read_header(ada$streams$root_stream_type stream, Int width, Int height) throws Throwable {
      __AR_pgm$read_header __AR_Frame = new __AR_pgm$read_header();
      try {
         byte[] magic = new byte[2];
         int maxval = 0;
         Int out = new Int();
         Int out1 = new Int();
         Int out2 = new Int();
         pnm.read_header(stream, magic, out, out1, out2);
         width.all = out.all;
         height.all = out1.all;
         maxval = out2.all;
         byte[] left = pgm_magic;
         byte[] right = magic;
         boolean notEqual;
         // Byte-by-byte equality test. Both arrays hold two bytes, so the loop decides the result;
         // for example, "P2" differs at index 1 and sets notEqual.
         if (left.length != (right.length)) {
            notEqual = true;
         } else {
            int max = left.length;
            int i = -1;
            while(true) {
               ++i;
               if (i >= max) {
                  notEqual = false;
                  break;
               }
               if (left[i] != (right[i])) {
                  notEqual = true;
                  break;
               }
            }
         }

         if (notEqual) {
            Class exception_class = new pgm$expect_p5().getClass();
            byte[] prefix = new byte[41];
            "not a PGM file: expected \"P5\" but found \"".getBytes(0, 41, prefix, 0);
            byte[] quote = new byte[1];
            "\"".getBytes(0, 1, quote, 0);
            // The message quotes the two bytes actually read, for example found "P6".
            byte[] message = system$string_ops_concat_3.str_concat_3(prefix, 1, 41, magic, 1, 2, quote, 1, 1);
            ada$exceptions.raise_exception(exception_class, message, 1, message.length);
         }

         // Pixels are stored as one byte each, so any other maxval is refused.
         if (maxval != 255) {
            Class exception_class = new pgm$expect_maxval_255().getClass();
            byte[] prefix = new byte[22];
            "maxval must be 255, is".getBytes(0, 22, prefix, 0);
            byte[] param_image = system$img_int.image_integer(maxval);
            byte[] message = system$string_ops.str_concat(prefix, 1, 22, param_image, 1, param_image.length);
            ada$exceptions.raise_exception(exception_class, message, 1, message.length);
         }

         read_header$_clean(__AR_Frame);
      } catch (Throwable __AR_E) {
         // Save the current occurrence, clean up and propagate it again.
         system$soft_links.update_exception.Invoke(__AR_E);
         Object __AR_local_occurrence = null;
         Acc out = new Acc();
         ada$exceptions.save_occurrence(out, system$soft_links.get_current_excep.Invoke().all);
         __AR_local_occurrence = out.all;
         read_header$_clean(__AR_Frame);
         GNAT_libc.reraise_occurrence_no_defer(__AR_local_occurrence);
         read_header$_clean(__AR_Frame);
      }
   }

   public static void read_header$_clean(__AR_pgm$read_header __AR_Frame) {
   }

   /**
    * Writes P5, width, height and a fixed maxval of 255, which matches the check in read_header.
    */
   public static void write_header(ada$streams$root_stream_type stream, int width, int height) throws Throwable {
      pnm.write_header(stream, pgm_magic, width, height, 255);
   }
}
