/*
 * Implements a line-oriented text parser on top of the Ada runtime library. A parser record holds
 * an optional open file, the current line, a 1-based cursor into that line and a line counter. A
 * caller gets a record from current_input (default input) or open (named file), calls next_line to
 * load each line, then uses found, skip, scan and the read_* helpers to test and consume
 * characters by moving the cursor, and finally calls close. Each record's finalization controller
 * is chained onto parserL, which _elabs attaches to the global final list, so _elabs must run
 * before any record is created. Messages carry a name:line:column prefix, and error raises
 * parse_error after printing.
 */
import jgnat.adalib.Acc;
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.ada$exceptions;
import jgnat.adalib.ada$finalization$list_controller;
import jgnat.adalib.ada$finalization$list_controller$list_controller;
import jgnat.adalib.ada$strings$unbounded;
import jgnat.adalib.ada$strings$unbounded$unbounded_string;
import jgnat.adalib.ada$text_io;
import jgnat.adalib.ada$text_io$text_afcb;
import jgnat.adalib.constraint_error;
import jgnat.adalib.gnat$io_aux;
import jgnat.adalib.program_error;
import jgnat.adalib.system$finalization_implementation;
import jgnat.adalib.system$finalization_implementation$limited_record_controller;
import jgnat.adalib.system$finalization_implementation$record_controller;
import jgnat.adalib.system$finalization_root$root_controlled;
import jgnat.adalib.system$soft_links;
import jgnat.adalib.system$standard_library;
import jgnat.adalib.system$string_ops;
import jgnat.adalib.system$string_ops_concat_5;

public final class parsers {

	/**
	 * Space, tab, carriage return and line feed, for use as a character set with skip_any,
	 * scan_any or read_word; _elabs fills it.
	 */
	public static byte[] whitespace;
	/**
	 * Finalization list that every parser record joins when it is created; _elabs sets it up.
	 */
	public static ada$finalization$list_controller$list_controller parserL;


	/**
	 * Package setup. It must run before current_input or open, because both read parserL.f and
	 * would fail on a null parserL.
	 */
	public static void _elabs () {

		byte[] literal = new byte[4];
		" \t\r\n".getBytes(0, 4, literal, 0);
		byte[] copy;
		System.arraycopy(literal, 0, copy = new byte[literal.length], 0, copy.length);
		whitespace = copy;

		parserL = new ada$finalization$list_controller$list_controller();
		ada$finalization$list_controller._init_proc__2 (parserL);
		ada$finalization$list_controller$list_controller.initialize$ND (parserL);
		Acc asg_target;
		asg_target = new Acc ();
		asg_target.all = system$finalization_implementation.global_final_list;
		// Attaching parserL to the global final list lets the runtime finalize every record still
		// chained on it. The list head is passed by reference in an Acc and read back because
		// attaching changes it.
		system$finalization_implementation.attach_to_final_list (asg_target, parserL, (byte)1);
		system$finalization_implementation.global_final_list = (system$finalization_root$root_controlled)asg_target.all;
	}


	/**
	 * Returns a record with an empty file_name, which next_line, end_of_file and close treat as
	 * the default input. The cursor starts at 1 and line_number at 0, so nothing is available
	 * until next_line is called.
	 */
	public static parsers$parser_record current_input () {


		parsers$parser_record Result = new parsers$parser_record();
		_init_proc (Result);
		Acc asg_target;
		asg_target = new Acc ();
		asg_target.all = parserL.f;
		// Links the record's controller onto parserL's list, writing back the new head.
		_deep_initialize (asg_target, Result, (byte)0);
		parserL.f = (system$finalization_root$root_controlled)asg_target.all;

		return Result;
	}



	/**
	 * Opens file_name for reading and returns a fresh record that owns the file. The name is kept
	 * so position can print it and close knows there is a file to close.
	 */
	public static parsers$parser_record open (byte[] file_name, int file_name$FIRST, int file_name$LAST) throws Throwable {
		__AR_parsers$open frame = new __AR_parsers$open();

		parsers$parser_record Result = new parsers$parser_record();
		_init_proc (Result);
		Acc asg_target;
		asg_target = new Acc ();
		asg_target.all = parserL.f;
		_deep_initialize (asg_target, Result, (byte)0);
		parserL.f = (system$finalization_root$root_controlled)asg_target.all;

		// Block-local finalization list for the temporary unbounded copy of the name. It starts
		// null so cleaning works even if the copy itself fails.
		frame.parsers$open$B6b$F10b = null;
		try {
			ada$strings$unbounded$unbounded_string file_unbounded = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND (
					new ada$strings$unbounded$unbounded_string(), file_name, file_name$FIRST, file_name$LAST);
			Acc final_list = new Acc ();
			final_list.all = frame.parsers$open$B6b$F10b;
			system$finalization_implementation.deep_tag_attach (final_list, file_unbounded, (byte)1);
			frame.parsers$open$B6b$F10b = (system$finalization_root$root_controlled)final_list.all;
			try {
				// The assignment into the record runs with abort deferred. Both the normal and
				// failing paths undefer before leaving, so the defer and undefer calls stay
				// balanced.
				system$soft_links.abort_defer.Invoke();
				ada$strings$unbounded$unbounded_string._assign$ND (Result.file_name, file_unbounded);
			}
			catch (Throwable exc) {
				system$soft_links.update_exception.Invoke (exc);
				system$soft_links.update_exception.Invoke (exc);
				Object occurrence = null;
				Acc asb = new Acc ();
				ada$exceptions.save_occurrence (asb, system$soft_links.get_current_excep.Invoke().all);
				occurrence = asb.all;
				system$standard_library.abort_undefer_direct();
				GNAT_libc.reraise_occurrence_no_defer (occurrence);
			}
			system$standard_library.abort_undefer_direct();
		}
		catch (Throwable exc) {
			system$soft_links.update_exception.Invoke (exc);
			Object occurrence = null;
			Acc asb = new Acc ();
			ada$exceptions.save_occurrence (asb, system$soft_links.get_current_excep.Invoke().all);
			occurrence = asb.all;
			open$B6b$_clean (frame);
			GNAT_libc.reraise_occurrence_no_defer (occurrence);
		}
		open$B6b$_clean (frame);

		asg_target = new Acc ();
		asg_target.all = Result.file;
		// Text_IO open with an empty form string; the file handle comes back through the Acc. If
		// opening fails, the exception propagates and the record stays on parserL.
		ada$text_io.open (asg_target, 0, file_name, file_name$FIRST, file_name$LAST, new byte [0], 1, 0);
		Result.file = (ada$text_io$text_afcb)asg_target.all;

		return Result;
	}



	/**
	 * Takes the record by reference so it can set it to null. A null pr.all skips both steps.
	 */
	public static void close (Acc pr) throws Throwable {

		Acc asg_target;

		// Only a parser opened on a named file owns a file to close
		if (pr.all != null && ada$strings$unbounded$unbounded_string.length$ND(((parsers$parser_record)pr.all).file_name) != 0) {
			asg_target = new Acc ();
			asg_target.all = ((parsers$parser_record)pr.all).file;
			ada$text_io.close (asg_target);
			((parsers$parser_record)pr.all).file = (ada$text_io$text_afcb)asg_target.all;
		}

		// Passing true selects finalize_one rather than finalizing the controller in place.
		if (pr.all != null) {
			try {
				system$soft_links.abort_defer.Invoke();
				_deep_finalize ((parsers$parser_record)pr.all, true);
			}
			catch (Throwable exc) {
				system$soft_links.update_exception.Invoke (exc);
				Object occurrence = null;
				Acc asb = new Acc ();
				ada$exceptions.save_occurrence (asb, system$soft_links.get_current_excep.Invoke().all);
				occurrence = asb.all;
				system$standard_library.abort_undefer_direct();
				GNAT_libc.reraise_occurrence_no_defer (occurrence);
			}
			system$standard_library.abort_undefer_direct();
		}
		pr.all = null;
	}

	public static void set_auto_read (parsers$parser_record pr, boolean auto_read) {

		pr.auto_read = auto_read;
	}

	/**
	 * Loads the next line into pr.line, from the default input when file_name is empty and
	 * otherwise from pr.file. At end of file it returns false and leaves line, cursor and
	 * line_number unchanged. On success it resets the cursor to 1 and increments line_number, so
	 * after the first line line_number is 1.
	 */
	public static boolean next_line (parsers$parser_record pr) throws Throwable {
		__AR_parsers$next_line frame = new __AR_parsers$next_line();

		boolean Result = true;

		if (ada$strings$unbounded$unbounded_string.length$ND(pr.file_name) == 0) {
			// No file name: read from the current input
			if (ada$text_io.end_of_file__2()) {
				return false;
			}

			// Same temporary, deferral and cleanup pattern as open, here for the line read from
			// the default input.
			frame.parsers$next_line$B19b$F23b = null;
			try {
				ada$strings$unbounded$unbounded_string line_unbounded = new ada$strings$unbounded$unbounded_string ();
				byte[] line_text = gnat$io_aux.get_line ();
				line_unbounded = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND (line_unbounded, line_text, 1, line_text.length);
				Acc final_list = new Acc ();
				final_list.all = frame.parsers$next_line$B19b$F23b;
				system$finalization_implementation.deep_tag_attach (final_list, line_unbounded, (byte)1);
				frame.parsers$next_line$B19b$F23b = (system$finalization_root$root_controlled)final_list.all;
				try {
					system$soft_links.abort_defer.Invoke();
					ada$strings$unbounded$unbounded_string._assign$ND (pr.line, line_unbounded);
				}
				catch (Throwable exc) {
					system$soft_links.update_exception.Invoke (exc);
					system$soft_links.update_exception.Invoke (exc);
					Object occurrence = null;
					Acc asb = new Acc ();
					ada$exceptions.save_occurrence (asb, system$soft_links.get_current_excep.Invoke().all);
					occurrence = asb.all;
					system$standard_library.abort_undefer_direct();
					GNAT_libc.reraise_occurrence_no_defer (occurrence);
				}
				system$standard_library.abort_undefer_direct();
			}
			catch (Throwable exc) {
				system$soft_links.update_exception.Invoke (exc);
				Object occurrence = null;
				Acc asb = new Acc ();
				ada$exceptions.save_occurrence (asb, system$soft_links.get_current_excep.Invoke().all);
				occurrence = asb.all;
				next_line$B19b$_clean (frame);
				GNAT_libc.reraise_occurrence_no_defer (occurrence);
			}
			next_line$B19b$_clean (frame);
		}
		else {
			if (ada$text_io.end_of_file(pr.file)) {
				return false;
			}

			// Same pattern for the line read from pr.file.
			frame.parsers$next_line$B29b$F33b = null;
			try {
				ada$strings$unbounded$unbounded_string line_unbounded = new ada$strings$unbounded$unbounded_string ();
				byte[] line_text = gnat$io_aux.get_line__2 (pr.file);
				line_unbounded = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND (line_unbounded, line_text, 1, line_text.length);
				Acc final_list = new Acc ();
				final_list.all = frame.parsers$next_line$B29b$F33b;
				system$finalization_implementation.deep_tag_attach (final_list, line_unbounded, (byte)1);
				frame.parsers$next_line$B29b$F33b = (system$finalization_root$root_controlled)final_list.all;
				try {
					system$soft_links.abort_defer.Invoke();
					ada$strings$unbounded$unbounded_string._assign$ND (pr.line, line_unbounded);
				}
				catch (Throwable exc) {
					system$soft_links.update_exception.Invoke (exc);
					system$soft_links.update_exception.Invoke (exc);
					Object occurrence = null;
					Acc asb = new Acc ();
					ada$exceptions.save_occurrence (asb, system$soft_links.get_current_excep.Invoke().all);
					occurrence = asb.all;
					system$standard_library.abort_undefer_direct();
					GNAT_libc.reraise_occurrence_no_defer (occurrence);
				}
				system$standard_library.abort_undefer_direct();
			}
			catch (Throwable exc) {
				system$soft_links.update_exception.Invoke (exc);
				Object occurrence = null;
				Acc asb = new Acc ();
				ada$exceptions.save_occurrence (asb, system$soft_links.get_current_excep.Invoke().all);
				occurrence = asb.all;
				next_line$B29b$_clean (frame);
				GNAT_libc.reraise_occurrence_no_defer (occurrence);
			}
			next_line$B29b$_clean (frame);
		}
		// The cursor is 1-based, matching unbounded string indexing.
		pr.cursor= 1;
		pr.line_number += 1;

		return Result;
	}

	/**
	 * True once the cursor passes the last character. For an empty line this holds right after
	 * next_line, since 1 > 0.
	 */
	public static boolean end_of_line (parsers$parser_record pr) {

		return pr.cursor > ada$strings$unbounded$unbounded_string.length$ND(pr.line);
	}

	/**
	 * Chooses the source the same way next_line does; the record's own end_of_file field is not
	 * consulted.
	 */
	public static boolean end_of_file (parsers$parser_record pr) {

		if (ada$strings$unbounded$unbounded_string.length$ND(pr.file_name) == 0) {
			return ada$text_io.end_of_file__2();
		}
		return ada$text_io.end_of_file(pr.file);
	}

	/**
	 * Has no bounds check, so count may move the cursor beyond the end of the line.
	 */
	public static void skip (parsers$parser_record pr, int count) {

		pr.cursor += count;
	}

	/**
	 * Returns the character under the cursor and consumes it. Callers check end_of_line first,
	 * because the cursor must index an existing character.
	 */
	public static byte skip__2 (parsers$parser_record pr) {


		byte Result = 0;
		Result = ada$strings$unbounded$unbounded_string.element$ND(pr.line, pr.cursor);
		pr.cursor += 1;

		return Result;
	}


	/**
	 * Returns count characters starting at the cursor and consumes them. For example, cursor 2 and
	 * count 3 takes positions 2..4 and leaves the cursor at 5.
	 */
	public static byte[] skip__3 (parsers$parser_record pr, int count) {

		byte[] slice = ada$strings$unbounded$unbounded_string.slice$ND(pr.line, pr.cursor, pr.cursor + count - 1);

		pr.cursor += count;

		byte[] copy;
		System.arraycopy(slice, 0, copy = new byte[slice.length], 0, copy.length);
		return copy;
	}

	public static byte char_(parsers$parser_record pr) {

		return ada$strings$unbounded$unbounded_string.element$ND(pr.line, pr.cursor);
	}


	/**
	 * Slice from the cursor to the last character; it is empty when the cursor sits just past the
	 * end.
	 */
	public static byte[] rest_of_line (parsers$parser_record pr) {

		return ada$strings$unbounded$unbounded_string.slice$ND(pr.line, pr.cursor, ada$strings$unbounded$unbounded_string.length$ND(pr.line));
	}


	/**
	 * The end_of_line guard ensures the element lookup is never attempted past the end.
	 */
	public static boolean found (parsers$parser_record pr, byte character) {


		if (end_of_line(pr)) {
			return false;
		}

		return char_(pr) == character;
	}


	/**
	 * Compares text with the same number of line characters starting at the cursor, without moving
	 * the cursor. It uses text.length and reads text from index 0. Example: line "key=1", cursor
	 * 4, text "=" gives last 4; the length 5 is at least 4, the slice "=" matches, and the result
	 * is true. A line too short for the text gives false without slicing.
	 */
	public static boolean found__2 (parsers$parser_record pr, byte[] text, int text$FIRST, int text$LAST) throws Throwable {
		__AR_parsers$found__2 frame = new __AR_parsers$found__2();

		boolean Result;
		int first = pr.cursor;
		int last = pr.cursor + text.length - 1;
		// A last below 1 happens only for empty text at cursor 1, and raises constraint_error.
		if (last < 1) {
			throw new constraint_error();
		}

		try {
			if (ada$strings$unbounded$unbounded_string.length$ND(pr.line) >= last) {
				byte[] slice = ada$strings$unbounded$unbounded_string.slice$ND(pr.line, first, last);
				boolean equal = slice.length == text.length;
				for (int index = 0; equal && index != slice.length; index++) {
					if (slice[index] != text[index]) {
						equal = false;
					}
				}
				Result = equal;
			}
			else {
				Result = false;
			}
			found__2$B47b$_clean (frame);
			return Result;
		}
		catch (Throwable exc) {
			system$soft_links.update_exception.Invoke (exc);
			Object occurrence = null;
			Acc asb = new Acc ();
			ada$exceptions.save_occurrence (asb, system$soft_links.get_current_excep.Invoke().all);
			occurrence = asb.all;
			found__2$B47b$_clean (frame);
			GNAT_libc.reraise_occurrence_no_defer (occurrence);
			found__2$B47b$_clean (frame);
			throw new program_error();
		}
	}



	/**
	 * True when the current character equals any byte in chars, stopping at the first match. False
	 * at end of line or for an empty chars range.
	 */
	public static boolean found_any (parsers$parser_record pr, byte[] chars, int chars$FIRST, int chars$LAST) {

		boolean Result = false;


		if (end_of_line(pr)) {
			return false;
		}

		for (int index = chars$FIRST, index$LIMIT = chars$LAST; index <= index$LIMIT; index++) {

			if (found(pr, ((chars[index - chars$FIRST])))) {
				Result = true;
			}
			if (Result) {
				break;
			}
		}

		return Result;
	}


	/**
	 * Consumes one character only when it matches and returns whether it did; skip__5 discards
	 * that result.
	 */
	public static boolean skip__4 (parsers$parser_record pr, byte character) {

		boolean Result = false;


		Result = found(pr, character);
		if (Result) {
			skip(pr, 1);
		}

		return Result;
	}


	public static void skip__5 (parsers$parser_record pr, byte character) {

		skip__4(pr, character);
	}


	/**
	 * Consumes text when found__2 matches it. Empty text matched at a cursor above 1 raises
	 * constraint_error here.
	 */
	public static boolean skip__6 (parsers$parser_record pr, byte[] text, int text$FIRST, int text$LAST) throws Throwable {

		boolean Result = false;


		Result = found__2(pr, text, text$FIRST, text$LAST);
		if (Result) {
			int length = text.length;
			if (length < 1) {
				throw new constraint_error();
			}
			skip(pr, length);
		}

		return Result;
	}


	public static void skip__7 (parsers$parser_record pr, byte[] text, int text$FIRST, int text$LAST) throws Throwable {

		skip__6(pr, text, text$FIRST, text$LAST);
	}


	/**
	 * Consumes characters while each one is in chars. Example: with whitespace on "  x" from
	 * cursor 1, it stops at 3 and returns true. Returns false when nothing was skipped.
	 */
	public static boolean skip_any (parsers$parser_record pr, byte[] chars, int chars$FIRST, int chars$LAST)  {

		boolean Result = false;


		while (!end_of_line(pr) && found_any(pr, chars, chars$FIRST, chars$LAST)) {
			skip(pr, 1);
			Result = true;
		}

		return Result;
	}


	public static void skip_any__2 (parsers$parser_record pr, byte[] chars, int chars$FIRST, int chars$LAST) {

		skip_any(pr, chars, chars$FIRST, chars$LAST);
	}

	/**
	 * Moves the cursor to the next occurrence of character, including the current position. If the
	 * character is absent, the cursor stays put and false is returned.
	 */
	public static boolean scan (parsers$parser_record pr, byte character) {

		boolean Result = false;


		for (int index = pr.cursor; index <= ada$strings$unbounded$unbounded_string.length$ND(pr.line); ++index) {


			if (ada$strings$unbounded$unbounded_string.element$ND(pr.line, index) == character) {
				pr.cursor = index;
				return true;
			}
		}

		return Result;
	}

	public static boolean scan__2 (parsers$parser_record pr, byte[] text, int text$FIRST, int text$LAST) throws Throwable {

		int old_cursor = 0;

		old_cursor = pr.cursor;
		byte first_char = (text[0]);

		int last_char_offset = text.length - 1;
		if (last_char_offset < 0) {
			throw new constraint_error();
		}

		// Locate each occurrence of the first character, then compare the whole text there
		for (;;) {
			// Example: line "a-b->c", cursor 1, text "->". scan stops at 2 and "-b" fails; skip
			// moves to 3; scan stops at 4 and "->" matches, so the result is true with cursor 4.
			// On failure the cursor returns to where the search began.
			if (!scan(pr, first_char)) {
				pr.cursor = old_cursor;
				return false;
			}
			if (found__2(pr, text, text$FIRST, text$LAST)) {
				return true;
			}
			// Stepping past the failed first character stops scan from finding the same position
			// again.
			skip(pr, 1);
		}
	}


	/**
	 * Advances until the current character is in chars or the line ends, the opposite of skip_any.
	 * Returns true if at least one character was passed.
	 */
	public static boolean scan_any (parsers$parser_record pr, byte[] chars, int chars$FIRST, int chars$LAST) {

		boolean Result = false;


		while (!end_of_line(pr) && !found_any(pr, chars, chars$FIRST, chars$LAST)) {
			Result = true;
			skip(pr, 1);
		}

		return Result;
	}

	/**
	 * This and the next two variants run the search and discard its result.
	 */
	public static void scan__3 (parsers$parser_record pr, byte character)  {

		scan(pr, character);
	}

	public static void scan__4 (parsers$parser_record pr, byte[] text, int text$FIRST, int text$LAST) throws Throwable {

		scan__2(pr, text, text$FIRST, text$LAST);
	}

	public static void scan_any__2 (parsers$parser_record pr, byte[] chars, int chars$FIRST, int chars$LAST)  {

		scan_any(pr, chars, chars$FIRST, chars$LAST);
	}

	/**
	 * Accumulates decimal digits from the cursor, consuming them, until the first non-digit or end
	 * of line. Example: "123x" builds 1, 12, 123 and leaves the cursor on 'x'. With no digits it
	 * returns 0 and the cursor is unchanged. The value is computed in long so that exceeding
	 * Integer.MAX_VALUE raises constraint_error instead of wrapping.
	 */
	public static int read_natural (parsers$parser_record pr) {

		int Result = 0;

		byte c = 0;

		while (!end_of_line(pr)) {
			c = char_(pr);
			if (!(c >= 48L && c <= 57L)) {
				break;
			}

			long value = Result * 10L + c - 48;
			if (value > Integer.MAX_VALUE) {
				throw new constraint_error();
			}
			Result = (int) value;
			skip(pr, 1);
		}

		return Result;
	}


	/**
	 * Zero, including the no-digit case, goes to error, which raises parse_error with the position
	 * prefix. The check below is then only a range guard.
	 */
	public static int read_positive (parsers$parser_record pr) throws Throwable {

		int Result = 0;

		Result = read_natural(pr);
		if (Result == 0) {
			byte[] message = new byte[24];
			"expected positive number".getBytes(0, 24, message, 0);
			error(pr, message, 1, 24);
		}
		if (Result < 1) {
			throw new constraint_error();
		}

		return Result;
	}

	/**
	 * A leading '-' is consumed and the digits are negated, so "-42" gives -42 and a lone "-"
	 * gives 0. A '+' sign is not accepted.
	 */
	public static int read_integer (parsers$parser_record pr) {

		if (skip__4(pr, (byte)45)) {
			return -read_natural(pr);
		}
		else {
			return read_natural(pr);
		}
	}


	/**
	 * Reads an integer part, then an optional '.' and fraction, scaling each fraction digit by a
	 * further tenth. Example: "12.5" gives 12, then digit_value 0.1, so 12 + 0.5 = 12.5. "7."
	 * gives 7.0 and consumes the dot. There is no sign or exponent handling, and accumulating in
	 * float rounds long fractions.
	 */
	public static float read_float (parsers$parser_record pr) {

		float Result = 0;

		float digit_value = 0;
		byte c = 0;

		Result = 0.0f;
		while (!end_of_line(pr)) {
			c = char_(pr);
			if (!(c >= 48L && c <= 57L)) {
				break;
			}

			Result = Result * 10.0f + ((float)(c - 48L));
			skip(pr, 1);
		}

		if (!skip__4(pr, (byte)46)) {
			return Result;
		}

		digit_value = 1.0f;
		while (!end_of_line(pr)) {
			c = char_(pr);
			if (!(c >= 48L && c <= 57L)) {
				break;
			}

			digit_value = digit_value / 10.0f;
			Result = Result + digit_value * ((float)(c - 48L));
			skip(pr, 1);
		}

		return Result;
	}


	/**
	 * Returns text from the cursor up to, but not including, the first delimiter or end of line,
	 * and leaves the cursor on the delimiter. Starting on a delimiter returns an empty array.
	 * Example: with whitespace on "abc def" from cursor 1, it returns "abc" with the cursor at 4.
	 */
	public static byte[] read_word(parsers$parser_record pr, byte[] delimiter_chars, int delimiter_chars$FIRST, int delimiter_chars$LAST) {

		int start = 0;


		start = pr.cursor;
		scan_any__2(pr, delimiter_chars, delimiter_chars$FIRST, delimiter_chars$LAST);

		return ada$strings$unbounded$unbounded_string.slice$ND(pr.line, start, pr.cursor - 1);
	}

	/**
	 * Builds a "name:line:column: " prefix, with Current_Input as the name for the default input.
	 * Example: line_number 3 and cursor 5 give "Current_Input:3:5: ". The column is the 1-based
	 * cursor.
	 */
	public static byte[] position (parsers$parser_record pr) {

		ada$strings$unbounded$unbounded_string file_name = pr.file_name;
		byte[] empty = new byte[0];

		if (ada$strings$unbounded$unbounded_string.Oeq__2$ND(file_name, empty, 1, 0)) {
			byte[] label = new byte[14];
			"Current_Input:".getBytes(0, 14, label, 0);
			byte[] line_image = integer_strings.to_string__2(pr.line_number);
			int line_length = line_image.length;
			byte[] colon = new byte[1];
			":".getBytes(0, 1, colon, 0);
			byte[] column_image = integer_strings.to_string__2(pr.cursor);
			int column_length = column_image.length;
			byte[] separator = new byte[2];
			": ".getBytes(0, 2, separator, 0);
			return system$string_ops_concat_5.str_concat_5(label, 1, 14, line_image, 1, line_length, colon, 1, 1,
					column_image, 1, column_length, separator, 1, 2);
		}
		else {
			byte[] name = ada$strings$unbounded$unbounded_string.to_string$ND(pr.file_name);
			int name_length = name.length;
			byte[] colon = new byte[1];
			":".getBytes(0, 1, colon, 0);
			byte[] line_image = integer_strings.to_string__2(pr.line_number);
			int line_length = line_image.length;
			byte[] colon2 = new byte[1];
			":".getBytes(0, 1, colon2, 0);
			byte[] column_image = integer_strings.to_string__2(pr.cursor);
			byte[] prefix = system$string_ops_concat_5.str_concat_5(name, 1, name_length, colon, 1, 1, line_image, 1, line_length,
					colon2, 1, 1, column_image, 1, column_image.length);
			int prefix_length = prefix.length;
			byte[] separator = new byte[2];
			": ".getBytes(0, 2, separator, 0);
			return system$string_ops.str_concat(prefix, 1, prefix_length, separator, 1, 2);
		}
	}

	/**
	 * Writes the position prefix and the message as one line to the current error file. Parsing
	 * continues afterward.
	 */
	public static void warning (parsers$parser_record pr, byte[] message, int message$FIRST, int message$LAST) throws Throwable {
		__AR_parsers$warning frame = new __AR_parsers$warning();
		try {
			ada$text_io$text_afcb error_file = ada$text_io.current_error();
			byte[] prefix = position(pr);
			byte[] text = system$string_ops.str_concat(prefix, 1, prefix.length, message, message$FIRST, message$LAST);
			ada$text_io.put_line(error_file, text, 1, text.length);
			warning$_clean(frame);
			return;
		}
		catch (Throwable exc) {
			system$soft_links.update_exception.Invoke (exc);
			Object occurrence = null;
			Acc asb = new Acc ();
			ada$exceptions.save_occurrence (asb, system$soft_links.get_current_excep.Invoke().all);
			occurrence = asb.all;
			warning$_clean(frame);
			GNAT_libc.reraise_occurrence_no_defer (occurrence);
			warning$_clean(frame);
			return;
		}
	}


	/**
	 * Always raises parse_error after printing, so it never returns normally; read_positive
	 * depends on this.
	 */
	public static void error (parsers$parser_record pr, byte[] message, int message$FIRST, int message$LAST) throws Throwable {

		warning(pr, message, message$FIRST, message$LAST);
		throw new parsers$parse_error ("parsers.adb:480");
	}

	/**
	 * Initializes the record's controller and attaches it to list F using the given attach mode. F
	 * is passed by reference because the head changes.
	 */
	public static void _deep_initialize (Acc F, parsers$parser_record record, byte attach) {

		system$finalization_implementation$record_controller.initialize$ND (record._controller);
		Acc asb = new Acc ();
		asb.all = F.all;
		system$finalization_implementation.attach_to_final_list (asb, record._controller, attach);
		F.all = (system$finalization_root$root_controlled)asb.all;
	}


	/**
	 * Adjusts the controller after a copy and re-attaches it. Runtime errors raised here are
	 * turned into program_error.
	 */
	public static void _deep_adjust (Acc F, parsers$parser_record record, byte attach) throws Throwable {
		try {
			system$finalization_implementation$record_controller.adjust$ND (record._controller);
			Acc asb = new Acc ();
			asb.all = F.all;
			system$finalization_implementation.attach_to_final_list (asb, record._controller, attach);
			F.all = (system$finalization_root$root_controlled)asb.all;
			return;
		}
		catch (OutOfMemoryError | StackOverflowError | RuntimeException exc) {
			system$soft_links.update_exception.Invoke (exc);
			GNAT_libc.reraise_occurrence_no_defer (new program_error ("parsers.ads:236"));
			throw new program_error();
		}
	}

	/**
	 * with_detach true uses finalize_one; false finalizes the limited record controller in place.
	 * Runtime errors become program_error.
	 */
	public static void _deep_finalize (parsers$parser_record record, boolean with_detach) throws Throwable {
		try {
			if (with_detach) {
				system$finalization_implementation.finalize_one (record._controller);
			}
			else {
				system$finalization_implementation$limited_record_controller.finalize$ND (record._controller);
			}
			return;
		}
		catch (OutOfMemoryError | StackOverflowError | RuntimeException exc) {
			system$soft_links.update_exception.Invoke (exc);
			GNAT_libc.reraise_occurrence_no_defer (new program_error ("parsers.ads:236"));
			throw new program_error();
		}
	}

	/**
	 * Sets the defaults every record starts from: empty file_name (meaning default input), empty
	 * line, cursor 1, line_number 0, no file, and both flags false. The controller is created
	 * here, before _deep_initialize uses it.
	 */
	public static void _init_proc (parsers$parser_record _init) {

		_init._controller = new system$finalization_implementation$record_controller();
		_init.file_name = new ada$strings$unbounded$unbounded_string();
		_init.line = new ada$strings$unbounded$unbounded_string();

		system$finalization_implementation._init_proc__2 (_init._controller);
		_init.file = null;
		ada$strings$unbounded._init_proc (_init.file_name);
		ada$strings$unbounded$unbounded_string.initialize$ND (_init.file_name);
		ada$strings$unbounded._init_proc (_init.line);
		ada$strings$unbounded$unbounded_string.initialize$ND (_init.line);
		_init.line_number = 0;
		_init.cursor = 1;
		_init.end_of_file = false;
		_init.auto_read = false;
	}

	public static void _elabb () {}

	/**
	 * Finalizes open's temporary list with abort deferred, so the cleanup cannot be interrupted
	 * partway.
	 */
	public static void open$B6b$_clean (__AR_parsers$open frame) {
		system$soft_links.abort_defer.Invoke();
		system$finalization_implementation.finalize_list (frame.parsers$open$B6b$F10b);
		system$soft_links.abort_undefer.Invoke();
	}

	/**
	 * Cleans the temporary list of next_line's default-input branch under abort deferral.
	 */
	public static void next_line$B19b$_clean (__AR_parsers$next_line frame) {
		system$soft_links.abort_defer.Invoke();
		system$finalization_implementation.finalize_list (frame.parsers$next_line$B19b$F23b);
		system$soft_links.abort_undefer.Invoke();
	}

	/**
	 * Cleans the temporary list of next_line's file branch under abort deferral.
	 */
	public static void next_line$B29b$_clean (__AR_parsers$next_line frame) {
		system$soft_links.abort_defer.Invoke();
		system$finalization_implementation.finalize_list (frame.parsers$next_line$B29b$F33b);
		system$soft_links.abort_undefer.Invoke();
	}

	/**
	 * found__2 creates no controlled temporaries, so there is nothing to finalize.
	 */
	public static void found__2$B47b$_clean (__AR_parsers$found__2 frame) {}

	public static void warning$_clean (__AR_parsers$warning frame) {}

}
