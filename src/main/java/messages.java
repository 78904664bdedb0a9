/*
 * Writes the help, progress messages and error lines of the command-line programs, passing text as
 * byte arrays with Ada-style first and last bounds. user_friendly must run first: it stores the
 * program name that error and usage_error put in front of each line, and it sets quiet, which
 * message and debug check before handing text to error. Help ends with the caller's status
 * out-parameter set to 1, while usage errors set the process exit status to 1 through GNAT_libc.
 * _elabs gives the shared fields their starting values and must run before the other methods.
 */
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.Int;
import jgnat.adalib.ada$command_line;
import jgnat.adalib.ada$strings$unbounded$unbounded_string;
import jgnat.adalib.ada$text_io;
import jgnat.adalib.ada$text_io$text_afcb;
import jgnat.adalib.system$string_ops;
import jgnat.adalib.system$string_ops_concat_3;
import jgnat.adalib.system$string_ops_concat_4;

// Messages of the command-line programs: the usage help, progress messages and errors, prefixed with the program's name
public final class messages {
	public static ada$strings$unbounded$unbounded_string[] no_strings;
	/**
	 * Empty until user_friendly stores the name; if still null because _elabs never ran, error
	 * fails on program_name.length.
	 */
	public static byte[] program_name;
	/**
	 * Set only by user_friendly; error ignores it, so errors are written even in quiet mode.
	 */
	public static boolean quiet;

	public static void _elabs() {
		no_strings = new ada$strings$unbounded$unbounded_string[0];
		program_name = new byte[0];
		quiet = false;
	}

	public static void _elabb() {
	}

	// True where any argument is one of the two
	public static boolean any_argument(byte[] short_form, byte[] long_form) {
		// Ada numbers arguments from 1 to argument_count, so the bound is inclusive; with no
		// arguments the result is false.
		for (int index = 1; index <= ada$command_line.argument_count(); index++) {
			byte[] argument = ada$command_line.argument(index);
			// Whole contents are compared, so "-qh" or "--quiet=1" matches neither form.
			if (java.util.Arrays.equals(argument, short_form) || java.util.Arrays.equals(argument, long_form)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes each line to standard output; lines[0] holds the line numbered lines_first, so bounds
	 * 3 .. 5 read lines[0 .. 2], and a lines_last below lines_first writes nothing.
	 */
	public static void put_lines(ada$strings$unbounded$unbounded_string[] lines, int lines_first, int lines_last)
			throws Throwable {
		for (int index = lines_first; index <= lines_last; index++) {
			byte[] line = ada$strings$unbounded$unbounded_string.to_string$ND(lines[index - lines_first]);
			ada$text_io.put_line(ada$text_io.current_output(), line, 1, line.length);
		}
	}

	// Keeps the program name, sets quiet mode, and writes the help where it is asked for: status 1 then stops the program
	public static void user_friendly(byte[] name, int name_first, int name_last, byte[] usage, int usage_first,
			int usage_last, ada$strings$unbounded$unbounded_string[] help_lines, int help_first, int help_last,
			ada$strings$unbounded$unbounded_string[] argument_lines, int argument_first, int argument_last,
			ada$strings$unbounded$unbounded_string[] option_lines, int option_first, int option_last, Int index,
			Int status) throws Throwable {
		program_name = system$string_ops.str_concat(new byte[0], 1, 0, name, name_first, name_last);
		byte[] short_quiet = new byte[2];
		"-q".getBytes(0, 2, short_quiet, 0);
		byte[] long_quiet = new byte[7];
		"--quiet".getBytes(0, 7, long_quiet, 0);
		// Quiet is decided before the help check, so it is set even when the help is then written.
		quiet = any_argument(short_quiet, long_quiet);
		// Status 0 tells the caller to carry on; index 1 is the first Ada argument.
		index.all = 1;
		status.all = 0;
		byte[] short_help = new byte[2];
		"-h".getBytes(0, 2, short_help, 0);
		byte[] long_help = new byte[6];
		"--help".getBytes(0, 6, long_help, 0);
		if (!any_argument(short_help, long_help)) {
			return;
		}
		byte[] usage_prefix = new byte[7];
		"Usage: ".getBytes(0, 7, usage_prefix, 0);
		byte[] options = new byte[11];
		" [options] ".getBytes(0, 11, options, 0);
		// For a name "trace" and usage "input output" this gives "Usage: trace [options] input
		// output".
		byte[] usage_line = system$string_ops_concat_4.str_concat_4(usage_prefix, 1, 7, program_name, 1,
				program_name.length, options, 1, 11, usage, usage_first, usage_last);
		ada$text_io$text_afcb output = ada$text_io.current_output();
		ada$text_io.put_line(output, usage_line, 1, usage_line.length);
		put_lines(help_lines, help_first, help_last);
		put_lines(argument_lines, argument_first, argument_last);
		put_lines(option_lines, option_first, option_last);
		// The -q and -h lines always follow the caller's option lines; the array sizes 46 and 32
		// equal the string lengths.
		byte[] quiet_line = new byte[46];
		"-q, --quiet     Don't write progress messages.".getBytes(0, 46, quiet_line, 0);
		ada$text_io.put_line(output, quiet_line, 1, 46);
		byte[] help_line = new byte[32];
		"-h, --help      Write this help.".getBytes(0, 32, help_line, 0);
		ada$text_io.put_line(output, help_line, 1, 32);
		status.all = 1;
	}

	// Writes "<program name>: <text>" on standard error
	public static void error(byte[] text, int text_first, int text_last) throws Throwable {
		byte[] separator = new byte[2];
		": ".getBytes(0, 2, separator, 0);
		// With program_name "trace" and text "bad file", standard error gets "trace: bad file".
		byte[] line = system$string_ops_concat_3.str_concat_3(program_name, 1, program_name.length, separator, 1, 2,
				text, text_first, text_last);
		ada$text_io.put_line(ada$text_io.current_error(), line, 1, line.length);
	}

	/**
	 * Progress text goes to standard error with the same prefix as errors, but is dropped while
	 * quiet is set.
	 */
	public static void message(byte[] text, int text_first, int text_last) throws Throwable {
		if (!quiet) {
			error(text, text_first, text_last);
		}
	}

	public static void debug(byte[] text, int text_first, int text_last) throws Throwable {
		message(text, text_first, text_last);
	}

	// Names the error, hints at the help, and sets exit status 1
	public static void usage_error(byte[] text, int text_first, int text_last) throws Throwable {
		error(text, text_first, text_last);
		byte[] try_text = new byte[5];
		"try '".getBytes(0, 5, try_text, 0);
		byte[] help_text = new byte[30];
		" --help' for more information.".getBytes(0, 30, help_text, 0);
		// With program_name "trace" the second line is "trace: try 'trace --help' for more
		// information."
		byte[] hint = system$string_ops_concat_3.str_concat_3(try_text, 1, 5, program_name, 1, program_name.length,
				help_text, 1, 30);
		error(hint, 1, hint.length);
		GNAT_libc.set_gnat_exit_status(1);
	}

	public static void invalid_option(int index) throws Throwable {
		byte[] invalid = new byte[15];
		"invalid option ".getBytes(0, 15, invalid, 0);
		// index is the 1-based Ada argument number; an argument "-x" gives "invalid option -x" and
		// then the help hint.
		byte[] argument = ada$command_line.argument(index);
		byte[] text = system$string_ops.str_concat(invalid, 1, 15, argument, 1, argument.length);
		usage_error(text, 1, text.length);
	}

	public static void too_few_arguments() throws Throwable {
		byte[] text = new byte[17];
		"too few arguments".getBytes(0, 17, text, 0);
		usage_error(text, 1, 17);
	}
}
