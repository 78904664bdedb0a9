/*
 * Creates pipe_stream objects bound to the process's standard input, its standard output, or a
 * command started with popen, and releases popen streams with pclose. Mode 0 means read and 1
 * means write. pipe_modeT holds the names READ_ONLY and WRITE_ONLY at those indices and is filled
 * by _elabs. Each constructor runs _init_proc before setting the handle and the mode.
 */
import jgnat.adalib.Acc;
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.Int;
import jgnat.adalib.ada$exceptions;
import jgnat.adalib.ada$streams;
import jgnat.adalib.constraint_error;
import jgnat.adalib.interfaces$c;
import jgnat.adalib.program_error;
import jgnat.adalib.standard$access_string;
import jgnat.adalib.system$soft_links;

public final class pipes {
   /**
    * The index is the mode value. Each entry holds its name bytes, with first set to 1 and last
    * set to the name's length.
    */
   public static standard$access_string[] pipe_modeT;

   public static void _elabs() {
      pipe_modeT = new standard$access_string[2];
      standard$access_string read_only = new standard$access_string();
      byte[] read_only_bytes = new byte[9];
      "READ_ONLY".getBytes(0, 9, read_only_bytes, 0);
      read_only.all = read_only_bytes;
      read_only.first = 1;
      read_only.last = 9;
      pipe_modeT[0] = read_only;
      standard$access_string write_only = new standard$access_string();
      byte[] write_only_bytes = new byte[10];
      "WRITE_ONLY".getBytes(0, 10, write_only_bytes, 0);
      write_only.all = write_only_bytes;
      write_only.first = 1;
      write_only.last = 10;
      pipe_modeT[1] = write_only;
   }

   /**
    * Returns a new read-mode wrapper around C stdin on each call; std_out does the same for stdout
    * in write mode.
    */
   public static pipes$pipe_stream std_in() {
      pipes$pipe_stream result = new pipes$pipe_stream();
      _init_proc(result);
      result.file = GNAT_libc.c_constant_stdin();
      result.mode = 0;
      return result;
   }

   public static pipes$pipe_stream std_out() {
      pipes$pipe_stream result = new pipes$pipe_stream();
      _init_proc(result);
      result.file = GNAT_libc.c_constant_stdout();
      result.mode = 1;
      return result;
   }

   /**
    * Starts command with popen, opening it with "r" for mode 0 and "w" for mode 1, and returns a
    * stream whose mode matches. The caller then reads the command's output or feeds its input. A
    * mode outside 0..1 raises constraint_error before any process starts.
    */
   public static pipes$pipe_stream execute(byte[] command, int command__first, int command__last, int mode)
         throws Throwable {
      __AR_pipes$execute __AR_Frame = new __AR_pipes$execute();
      try {
         pipes$pipe_stream result = new pipes$pipe_stream();
         _init_proc(result);
         if (mode < 0 || mode > 1) {
            throw new constraint_error("pipes.adb:60");
         }

         switch(mode) {
         case 0: {
            // The command and the mode letter are both converted to C strings before the popen
            // call.
            Int[] param_command = interfaces$c.to_c__2(command, command__first, command__last, true);
            byte[] open_mode = new byte[1];
            "r".getBytes(0, 1, open_mode, 0);
            result.file = GNAT_libc.popen(param_command, interfaces$c.to_c__2(open_mode, 1, 1, true));
            break;
         }
         default: {
            Int[] param_command = interfaces$c.to_c__2(command, command__first, command__last, true);
            byte[] open_mode = new byte[1];
            "w".getBytes(0, 1, open_mode, 0);
            result.file = GNAT_libc.popen(param_command, interfaces$c.to_c__2(open_mode, 1, 1, true));
            break;
         }
         }

         result.mode = mode;
         execute$_clean(__AR_Frame);
         return result;
      } catch (Throwable __AR_E) {
         // Save the current occurrence, clean up and propagate it again.
         system$soft_links.update_exception.Invoke(__AR_E);
         Object __AR_local_occurrence = null;
         Acc out = new Acc();
         ada$exceptions.save_occurrence(out, system$soft_links.get_current_excep.Invoke().all);
         __AR_local_occurrence = out.all;
         execute$_clean(__AR_Frame);
         GNAT_libc.reraise_occurrence_no_defer(__AR_local_occurrence);
         execute$_clean(__AR_Frame);
         // Reached only if reraising returns, in which case program_error is the result.
         throw new program_error();
      }
   }

   /**
    * Calls pclose on the handle of the stream held in the holder. pclose pairs with popen, so this
    * applies to streams returned by execute.
    */
   public static void close(Acc stream) {
      GNAT_libc.pclose(((pipes$pipe_stream)stream.all).file);
   }

   public static void _init_proc(pipes$pipe_stream _init) {
      ada$streams._init_proc(_init);
   }

   public static void _elabb() {
   }

   public static void execute$_clean(__AR_pipes$execute __AR_Frame) {
   }
}
