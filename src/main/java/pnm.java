/*
 * Reads and writes an image header made of a two-character magic followed by decimal numbers for
 * width, height and, optionally, maxval. read_header and write_header handle the three-number
 * form; read_header__2 and write_header__2 handle the two-number form. read_natural parses each
 * number: it skips non-digits and '#' comments, and it consumes one delimiter after the number,
 * which leaves the stream at the first byte after the header. Each header writer ends with byte
 * 10.
 */
import java.io.IOException;

import jgnat.adalib.Acc;
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.Int;
import jgnat.adalib.ada$exceptions;
import jgnat.adalib.ada$streams$root_stream_type;
import jgnat.adalib.constraint_error;
import jgnat.adalib.system$img_int;
import jgnat.adalib.system$soft_links;
import jgnat.adalib.system$stream_attributes;

public final class pnm {
   public static void _elabs() {
   }

   /**
    * Width, height and maxval must each be at least 1, or constraint_error is raised. The caller's
    * magic array receives the two bytes read, so it must not be longer than two.
    */
   public static void read_header(ada$streams$root_stream_type stream, byte[] magic, 
      Int width, Int height, Int maxval) throws IOException {
      byte[] to_magic = read_magic(stream);
      System.arraycopy(to_magic, 0, magic, 0, magic.length);
      int value = read_natural(stream);
      if (value < 1) {
         throw new constraint_error();
      }
      width.all = value;
      value = read_natural(stream);
      if (value < 1) {
         throw new constraint_error();
      }
      height.all = value;
      value = read_natural(stream);
      if (value < 1) {
         throw new constraint_error();
      }
      maxval.all = value;
   }

   /**
    * Writes the three numbers with write_natural in order, then byte 10 to end the header.
    */
   public static void write_header(ada$streams$root_stream_type stream, byte[] magic, 
      int width, int height, int maxval) throws Throwable {
      write_magic(stream, magic);
      write_natural(stream, width);
      write_natural(stream, height);
      write_natural(stream, maxval);
      if (stream == null) {
         throw new constraint_error("pnm.adb:118");
      }
      system$stream_attributes.w_c(stream, (byte)10);
   }

   /**
    * Same as read_header, but stops after height, for headers without a maxval.
    */
   public static void read_header__2(ada$streams$root_stream_type stream, byte[] magic, 
      Int width, Int height) throws IOException {
      byte[] to_magic = read_magic(stream);
      System.arraycopy(to_magic, 0, magic, 0, magic.length);
      int value = read_natural(stream);
      if (value < 1) {
         throw new constraint_error();
      }
      width.all = value;
      value = read_natural(stream);
      if (value < 1) {
         throw new constraint_error();
      }
      height.all = value;
   }

   public static void write_header__2(ada$streams$root_stream_type stream, byte[] magic, 
      int width, int height) throws Throwable {
      write_magic(stream, magic);
      write_natural(stream, width);
      write_natural(stream, height);
      if (stream == null) {
         throw new constraint_error("pnm.adb:147");
      }
      system$stream_attributes.w_c(stream, (byte)10);
   }

   public static void _elabb() {
   }

   public static byte read_character(ada$streams$root_stream_type stream) throws IOException {
      byte value = 0;
      if (stream == null) {
         throw new constraint_error("pnm.adb:18");
      }
      value = system$stream_attributes.i_c(stream);
      return value;
   }

   /**
    * Returns a new two-byte array holding the next two characters. A null stream raises
    * constraint_error before anything is read.
    */
   public static byte[] read_magic(ada$streams$root_stream_type stream) throws IOException {
      __AR_pnm$read_magic __AR_Frame = new __AR_pnm$read_magic();
      byte[] result = new byte[2];
      if (stream == null) {
         throw new constraint_error("pnm.adb:29");
      }
      read_magic$_read1(stream, result, 0, __AR_Frame);
      byte[] to_result = new byte[result.length];
      System.arraycopy(result, 0, to_result, 0, to_result.length);
      return to_result;
   }

   public static void read_magic$_read1(ada$streams$root_stream_type s, byte[] v, 
      int v$first, __AR_pnm$read_magic __AR_Frame) throws IOException {
      for (int i = 1; i <= 2; i++) {
         v[i - 1] = system$stream_attributes.i_c(s);
      }
   }

   /**
    * Only called with digit characters, so the result is 0..9. Anything below '0' raises
    * constraint_error.
    */
   public static int character_to_natural(byte ch) {
      int value = ch - '0';
      if (value < 0) {
         throw new constraint_error();
      }
      return value;
   }

   /**
    * Parses a decimal number and consumes the first non-digit after it. Example: on "# x\n 255\n"
    * it skips the comment line and the space, builds 2, 25, 255, and returns on the newline.
    */
   public static int read_natural(ada$streams$root_stream_type stream) throws IOException {
      int result = 0;
      byte ch = 0;
      // Skip everything up to the first digit; '#' starts a comment running to the end of the line.
      do {
         ch = read_character(stream);
         if (ch == '#') {
            while(ch != '\n') {
               ch = read_character(stream);
            }
         }
      } while(!(ch >= '0' && ch <= '9'));
      result = character_to_natural(ch);
      while(true) {
         ch = read_character(stream);
         if (ch < '0' || ch > '9') {
            return result;
         }
         // Computed in long so that a value past Integer.MAX_VALUE is caught and raises
         // constraint_error instead of wrapping around.
         long value = result * 10L + character_to_natural(ch);
         if (value > Integer.MAX_VALUE) {
            break;
         }
         result = (int) value;
      }
      throw new constraint_error();
   }

   /**
    * Writes the first two bytes of magic, so magic needs at least two elements.
    */
   public static void write_magic(ada$streams$root_stream_type stream, byte[] magic) throws IOException {
      __AR_pnm$write_magic __AR_Frame = new __AR_pnm$write_magic();
      if (stream == null) {
         throw new constraint_error("pnm.adb:77");
      }
      write_magic$_write5(stream, magic, 0, __AR_Frame);
   }

   public static void write_magic$_write5(ada$streams$root_stream_type s, byte[] v, 
      int v$first, __AR_pnm$write_magic __AR_Frame) throws IOException {
      for (int i = 1; i <= 2; i++) {
         system$stream_attributes.w_c(s, v[i - 1]);
      }
   }

   /**
    * Writes the bytes that image_integer returns for n, one at a time. This method adds no
    * separator itself.
    */
   public static void write_natural(ada$streams$root_stream_type stream, int n) throws Throwable {
      __AR_pnm$write_natural __AR_Frame = new __AR_pnm$write_natural();
      try {
         if (stream == null) {
            throw new constraint_error("pnm.adb:85");
         }
         byte[] image = system$img_int.image_integer(n);
         write_natural$B9b$_write10(stream, image, 1, image.length, 0, 
            __AR_Frame);
         write_natural$_clean(__AR_Frame);
      } catch (Throwable __AR_E) {
         // Save the current occurrence, clean up and propagate it again.
         system$soft_links.update_exception.Invoke(__AR_E);
         Object __AR_local_occurrence = null;
         Acc out = new Acc();
         ada$exceptions.save_occurrence(out, system$soft_links.get_current_excep.Invoke().all);
         __AR_local_occurrence = out.all;
         write_natural$_clean(__AR_Frame);
         GNAT_libc.reraise_occurrence_no_defer(__AR_local_occurrence);
         write_natural$_clean(__AR_Frame);
      }
   }

   public static void write_natural$_clean(__AR_pnm$write_natural __AR_Frame) {
   }

   /**
    * Copies v[0] through v[v$last - v$first], because v$first maps to index 0.
    */
   public static void write_natural$B9b$_write10(ada$streams$root_stream_type s, byte[] v, 
      int v$first, int v$last, int local_Offset, __AR_pnm$write_natural __AR_Frame) throws IOException {
      for (int i = v$first; i <= v$last; i++) {
         system$stream_attributes.w_c(s, v[i - (v$first)]);
      }
   }
}
