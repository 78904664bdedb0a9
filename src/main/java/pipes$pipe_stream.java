/*
 * Adapts a C file handle to a byte stream, reading with fgetc and writing with fputc. mode selects
 * the direction: 0 for reading and 1 for writing, as std_in and std_out set it. Each transfer
 * method rejects the opposite mode with mode_error. The overriding read, write and _size forward
 * to the static $ND versions.
 */
import java.io.Serializable;

import jgnat.adalib.GNAT_libc;
import jgnat.adalib.Int;
import jgnat.adalib.ada$io_exceptions$mode_error;
import jgnat.adalib.ada$streams$root_stream_type;
import jgnat.adalib.constraint_error;

public class pipes$pipe_stream extends ada$streams$root_stream_type implements Serializable {
   public int mode;
   /**
    * C handle from stdin, stdout or popen; fgetc, fputc and pclose act on it.
    */
   public Object file;

   /**
    * A null source gives null. Otherwise the method fills _target, or a new stream when _target is
    * null, and copies mode and the handle reference, so both streams then use one underlying file.
    */
   public static pipes$pipe_stream _deep_copy(pipes$pipe_stream _target, 
      pipes$pipe_stream _source) {
      if (_source == null) {
         return null;
      } else {
         pipes$pipe_stream _result = _target;
         if (_result == null) {
            _result = new pipes$pipe_stream();
         }

         ada$streams$root_stream_type._deep_copy(_result, _source);
         _result.mode = _source.mode;
         _result.file = _source.file;
         return _result;
      }
   }

   @Override
   public ada$streams$root_stream_type _deep_clone() {
      return _deep_copy(null, this);
   }

   /**
    * Fills param_item one byte at a time and updates last after each stored byte, so if a later
    * fgetc fails, last still names the final filled index. param_item$first maps to array index 0:
    * with first 5 and last 7, bytes go to param_item[0..2] and last ends at 7. An empty range
    * leaves last untouched.
    */
   public static void read$ND(pipes$pipe_stream self, byte[] param_item, 
      int param_item$first, int param_item$last, Int last) {
      if (self.mode == 1) {
         throw new ada$io_exceptions$mode_error("pipes.adb:89");
      }

      for (int index = param_item$first; index <= param_item$last; index++) {
         int offset = index - param_item$first;
         int c = GNAT_libc.fgetc(self.file);
         // A negative value marks end of file or an error.
         if (c < 0 || c > 255) {
            throw new constraint_error();
         }

         byte c1;
         if (c >= 0 && c < 256) {
            c1 = (byte)c;
         } else {
            throw new constraint_error();
         }

         param_item[offset] = c1;
         last.all = index;
      }
   }

   @Override
   public void read(byte[] param_item, int param_item$first, int param_item$last, 
      Int last) {
      read$ND(this, param_item, param_item$first, param_item$last, last);
   }

   /**
    * Writes each byte in the range with fputc, mapping param_item$first to array index 0. An empty
    * range writes nothing.
    */
   public static void write$ND(pipes$pipe_stream self, byte[] param_item, 
      int param_item$first, int param_item$last) {
      if (self.mode == 0) {
         throw new ada$io_exceptions$mode_error("pipes.adb:105");
      }

      for (int index = param_item$first; index <= param_item$last; index++) {
         GNAT_libc.fputc(param_item[index - param_item$first], self.file);
      }
   }

   @Override
   public void write(byte[] param_item, int param_item$first, int param_item$last) {
      write$ND(this, param_item, param_item$first, param_item$last);
   }

   /**
    * Reports 0 for every pipe stream.
    */
   public static long _size$ND(pipes$pipe_stream self) {
      return 0L;
   }

   @Override
   public long _size() {
      return _size$ND(this);
   }
}
