/*
 * Reads and writes the header and packed bit rows of a PBM image stream. _elabb sets the shared
 * pbm_magic to "P4", and both read_header and write_header use it. read_header hands parsing to
 * pnm, copies the dimensions out, then raises expect_p4 when the magic differs. A bit buffer
 * record from create holds one row of bytes. read_row fills it from the stream and resets the
 * cursor, and read_pixel then returns one pixel per call, high bit first; clear zeroes the bytes
 * and also resets the cursor.
 */
import java.io.IOException;

import jgnat.adalib.Acc;
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.Int;
import jgnat.adalib.ada$exceptions;
import jgnat.adalib.ada$streams$root_stream_type;
import jgnat.adalib.constraint_error;
import jgnat.adalib.system$soft_links;
import jgnat.adalib.system$stream_attributes;
import jgnat.adalib.system$string_ops_concat_3;

public final class pbm
{
   public static byte[] pbm_magic;
   public static void _elabs()
   {
   }

   public static void read_header(jgnat.adalib.ada$streams$root_stream_type stream, Int width, Int height)
   throws Throwable
   {
      __AR_pbm$read_header ar = new __AR_pbm$read_header();
      try
      {
         byte[] magic = new byte[2];
         Int header_width = new Int();
         Int header_height = new Int();

         pnm.read_header__2(stream,magic,header_width,header_height);
         // Width and height are copied out before the magic check, so the caller's holders are
         // updated even when the check then raises.
         width.all = header_width.all;
         height.all = header_height.all;
         byte[] expected = pbm.pbm_magic;
         byte[] actual = magic;
boolean mismatch;
check : {
mismatch_found : {
int length;
// Both arrays hold two bytes here, so the loop decides the result; a length difference would also
// count as a mismatch.
if ((length = actual.length) == expected.length)
{
for (int index = 0; index != length; index ++)
{
if (actual[index] != expected[index]) break mismatch_found;
}
mismatch = false; break check;
}
}mismatch = true;
}if (mismatch)
         {
            byte[] prefix = new byte[41];
            byte[] closing_quote = new byte[1];


            "not a PBM file: expected \"P4\" but found \"".getBytes(0,41,prefix,0);
            "\"".getBytes(0,1,closing_quote,0);
            // The message is the 41-byte prefix, the two magic bytes read and a closing quote,
            // e.g. not a PBM file: expected "P4" but found "P6".
            byte[] message = system$string_ops_concat_3.str_concat_3(prefix,1,41,magic,1,2,closing_quote,1,1);
            ada$exceptions.raise_exception(new pbm$expect_p4().getClass(),message,1,message.length);
         }

         pbm.read_header$_clean(ar);
         return;
      }
      catch (Throwable exc)
      {
         // Any failure, including expect_p4, records the current occurrence, runs cleanup and then
         // re-raises that occurrence to the caller.
         system$soft_links.update_exception.Invoke(exc);
         Object occurrence = null;
         Acc occurrence_holder = new Acc();

         ada$exceptions.save_occurrence(occurrence_holder,system$soft_links.get_current_excep.Invoke().all);
         occurrence = occurrence_holder.all;
         pbm.read_header$_clean(ar);
         GNAT_libc.reraise_occurrence_no_defer(occurrence);
         pbm.read_header$_clean(ar);
      }
   }

   public static void write_header(jgnat.adalib.ada$streams$root_stream_type stream, int width, int height)
   throws Throwable
   {
      pnm.write_header__2(stream,pbm.pbm_magic,width,height);
   }

   public static pbm$bit_buffer_record create(int byte_count)
   {
      pbm$bit_buffer_record result = new pbm$bit_buffer_record();

      pbm._init_proc(result,byte_count);
      return result;
   }

   public static void deallocate(Acc v)
   {
      if ((pbm$bit_buffer_record)v.all != null)
      {
         v.all = null;
         v.all = null;
      }
      v.all = null;
   }

   public static void reset(pbm$bit_buffer_record v)
   {
      // With temp_index 0 and temp_bits 0, the next read_pixel loads bytes[0].
      v.temp_index = 0;
      v.temp_bits = 0;
      v.temp = (byte)0;
   }

   public static void clear(pbm$bit_buffer_record v)
   {
      // With a negative byte_count the array is empty and the loop runs zero times.
      int high = v.byte_count;
      int idx = 1;

      while (idx <= high)
      {
         v.bytes[idx - 1] = (byte)0;
         idx ++;
      }
      pbm.reset(v);
   }

   public static void read_row(ada$streams$root_stream_type stream, pbm$bit_buffer_record v)
   throws java.io.IOException
   {
      __AR_pbm$read_row ar = new __AR_pbm$read_row();
      if (stream == null)
      {
         throw new jgnat.adalib.constraint_error("pbm.adb:83");
      }
      // Fills bytes[0] through bytes[byte_count - 1] with one stream element each; a null stream
      // raises constraint_error before any read.
      pbm.read_row$_read15(stream,v.bytes,1,v.byte_count,0,ar);
      pbm.reset(v);
   }

   public static boolean read_pixel(pbm$bit_buffer_record v)
   {
boolean result = false;

      // temp_index counts from 1, so the byte loaded is bytes[temp_index - 1], and each fresh byte
      // supplies eight pixels.
      if (v.temp_bits == 0)
      {
         v.temp_index += 1;
         v.temp = v.bytes[v.temp_index - 1];
         v.temp_bits = 8;
      }
      if (v.temp_bits - 1 < 0 || v.temp_bits - 1 > Integer.MAX_VALUE)
      {
         throw new jgnat.adalib.constraint_error();
      }
      v.temp_bits -= 1;
      {
         // rotate the byte left by one bit; the next pixel ends up in bit 0
         byte rotated = v.temp;
         int shift = 1 % 8;

         // Example: temp 0xB0 (10110000) rotates to 01100001, whose bit 0 is 1, so the pixel is
         // true; the next call gives 11000010, false, so pixels come most significant bit first.
         // After eight rotations the byte is back to its loaded value.
         rotated = (byte)((rotated << shift) & 255 | ((rotated & 255) >>> -(shift - 8)));
         v.temp = rotated;
         result = (v.temp & 1) == 1;
      }
      return result;
   }

   public static void _init_proc(pbm$bit_buffer_record v, int byte_count)
   {
      int length = byte_count;
      // A negative count yields an empty array, while byte_count keeps the negative value.
      if (byte_count < 0)
      {
         length = 0;
      }
      v.bytes = new byte[length];
      v.byte_count = byte_count;
   }

   public static void _elabb()
   {
      byte[] magic = new byte[2];
      "P4".getBytes(0,2,magic,0);
      byte[] result = new byte[magic.length];
      System.arraycopy(magic,0,result,0,result.length);
      // read_header compares against pbm_magic, so this must run before it.
      pbm.pbm_magic = result;
   }

   public static void read_header$_clean(__AR_pbm$read_header a)
   {
   }

   public static void read_row$_read15(ada$streams$root_stream_type stream, byte[] item, int first, int last, int offset, __AR_pbm$read_row a)
   throws java.io.IOException
   {
      int high = last;
      int idx = first;

      while (idx <= high)
      {
         // Stream position idx maps to item[idx - first], so first = 1 fills from index 0.
         item[idx - first] = system$stream_attributes.i_ssu(stream);
         idx += 1;
      }
   }

}
