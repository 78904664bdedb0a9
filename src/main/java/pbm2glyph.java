/*
 * Turns a bitmap read from standard input into a glyph outline and writes it as Encapsulated
 * PostScript to standard output. main stores the command-line arguments and program name, starts
 * the runtime, calls pbm2glyph, then shuts the runtime down. pbm2glyph builds the help text and
 * hands it to messages.user_friendly, which returns the first argument index and a status. It then
 * parses option flags and three numbers: staff height, center x and center y. Next it reads the
 * bitmap, optionally removes pixel stairs and fits cubic curves, translates the glyph to the
 * center, scales it and writes it out. A frame object carries the finalization list for the help
 * strings, which is emptied before option parsing starts.
 */
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.ada$command_line;
import jgnat.adalib.ada$exceptions;
import jgnat.adalib.ada$strings$unbounded$unbounded_string;
import jgnat.adalib.system$finalization_implementation;
import jgnat.adalib.system$finalization_root$root_controlled;
import jgnat.adalib.system$soft_links;

public class pbm2glyph {
	/**
	 * Empty elaboration hooks; pbm2glyph has no package-level state to set up.
	 */
	public static void _elabs() {
	}

	public static void _elabb() {
	}

	/**
	 * Does the whole conversion; each early exit first calls _clean. Any exception is recorded,
	 * the frame is cleaned, and the exception is raised again to the caller.
	 */
	public static void pbm2glyph()
			throws Throwable {
		// The frame exists so the cleanup helpers can reach the finalization list built during
		// help-text setup.
		__AR_pbm2glyph frame = new __AR_pbm2glyph();
try {
		int index = 0;
		int status = 0;
		double staff_height = 0.0d;
		double center_x = 0.0d;
		double center_y = 0.0d;
		boolean pixels = false;
		boolean straight = false;
		boolean debug = false;
		glyphs$glyph_record g = null;
		// Head of the finalization list for this block's controlled strings; it starts empty and
		// gains one entry per deep_tag_attach call below.
		frame.pbm2glyph$B3b$F8b = null;
		try {
			ada$strings$unbounded$unbounded_string read_desc = new ada$strings$unbounded$unbounded_string();
			// Each description is copied into a byte array of exactly its character count, using
			// the low byte of each char. It then becomes an unbounded string whose bounds run from
			// 1 to that count, so every count must match its literal.
			byte[] read_desc_bytes = new byte[49];
			"Read a PBM (Portable Bitmap) from standard input.".getBytes(0,
					49, read_desc_bytes, 0);
			ada$strings$unbounded$unbounded_string read_desc_copy = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(
					read_desc, read_desc_bytes, 1, 49);
			// deep_tag_attach takes the list head through this holder and may change it. Each
			// attach therefore loads the current head into the holder first and stores the updated
			// head back into the frame afterward; skipping the store-back would drop the new entry
			// from later cleanup.
			jgnat.adalib.Acc final_list = new jgnat.adalib.Acc();
			final_list.all = frame.pbm2glyph$B3b$F8b;
			system$finalization_implementation.deep_tag_attach(final_list,
					read_desc_copy, (byte) (1));
			frame.pbm2glyph$B3b$F8b = (system$finalization_root$root_controlled) final_list.all;
			ada$strings$unbounded$unbounded_string eps_desc = new ada$strings$unbounded$unbounded_string();
			byte[] eps_desc_bytes = new byte[48];
			"Create an EPS (Encapsulated PostScript) from it.".getBytes(0,
					48, eps_desc_bytes, 0);
			ada$strings$unbounded$unbounded_string eps_desc_copy = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(
					eps_desc, eps_desc_bytes, 1, 48);
			final_list.all = frame.pbm2glyph$B3b$F8b;
			system$finalization_implementation.deep_tag_attach(final_list,
					eps_desc_copy, (byte) (1));
			frame.pbm2glyph$B3b$F8b = (system$finalization_root$root_controlled) final_list.all;
			ada$strings$unbounded$unbounded_string opt_desc = new ada$strings$unbounded$unbounded_string();
			byte[] opt_desc_bytes = new byte[52];
			"Perform some optimization, write to standard output.".getBytes(0,
					52, opt_desc_bytes, 0);
			ada$strings$unbounded$unbounded_string opt_desc_copy = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(
					opt_desc, opt_desc_bytes, 1, 52);
			final_list.all = frame.pbm2glyph$B3b$F8b;
			system$finalization_implementation.deep_tag_attach(final_list,
					opt_desc_copy, (byte) (1));
			frame.pbm2glyph$B3b$F8b = (system$finalization_root$root_controlled) final_list.all;
			ada$strings$unbounded$unbounded_string height_desc = new ada$strings$unbounded$unbounded_string();
			byte[] height_desc_bytes = new byte[39];
			"<height>        Staff height in pixels.".getBytes(0, 39,
					height_desc_bytes, 0);
			ada$strings$unbounded$unbounded_string height_desc_copy = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(
					height_desc, height_desc_bytes, 1, 39);
			final_list.all = frame.pbm2glyph$B3b$F8b;
			system$finalization_implementation.deep_tag_attach(final_list,
					height_desc_copy, (byte) (1));
			frame.pbm2glyph$B3b$F8b = (system$finalization_root$root_controlled) final_list.all;
			ada$strings$unbounded$unbounded_string cx_desc = new ada$strings$unbounded$unbounded_string();
			byte[] cx_desc_bytes = new byte[43];
			"<cx>            Pixels from left to center.".getBytes(0, 43,
					cx_desc_bytes, 0);
			ada$strings$unbounded$unbounded_string cx_desc_copy = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(
					cx_desc, cx_desc_bytes, 1, 43);
			final_list.all = frame.pbm2glyph$B3b$F8b;
			system$finalization_implementation.deep_tag_attach(final_list,
					cx_desc_copy, (byte) (1));
			frame.pbm2glyph$B3b$F8b = (system$finalization_root$root_controlled) final_list.all;
			ada$strings$unbounded$unbounded_string cy_desc = new ada$strings$unbounded$unbounded_string();
			byte[] cy_desc_bytes = new byte[42];
			"<cy>            Pixels from top to center.".getBytes(0, 42,
					cy_desc_bytes, 0);
			ada$strings$unbounded$unbounded_string cy_desc_copy = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(
					cy_desc, cy_desc_bytes, 1, 42);
			final_list.all = frame.pbm2glyph$B3b$F8b;
			system$finalization_implementation.deep_tag_attach(final_list,
					cy_desc_copy, (byte) (1));
			frame.pbm2glyph$B3b$F8b = (system$finalization_root$root_controlled) final_list.all;
			ada$strings$unbounded$unbounded_string pixels_desc = new ada$strings$unbounded$unbounded_string();
			byte[] pixels_desc_bytes = new byte[54];
			"-p, --pixels    Don't remove pixel stairs, implies -s.".getBytes(
					0, 54, pixels_desc_bytes, 0);
			ada$strings$unbounded$unbounded_string pixels_desc_copy = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(
					pixels_desc, pixels_desc_bytes, 1, 54);
			final_list.all = frame.pbm2glyph$B3b$F8b;
			system$finalization_implementation.deep_tag_attach(final_list,
					pixels_desc_copy, (byte) (1));
			frame.pbm2glyph$B3b$F8b = (system$finalization_root$root_controlled) final_list.all;
			ada$strings$unbounded$unbounded_string straight_desc = new ada$strings$unbounded$unbounded_string();
			byte[] straight_desc_bytes = new byte[49];
			"-s, --straight  Don't create cubic bezier curves.".getBytes(0,
					49, straight_desc_bytes, 0);
			ada$strings$unbounded$unbounded_string straight_desc_copy = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(
					straight_desc, straight_desc_bytes, 1, 49);
			final_list.all = frame.pbm2glyph$B3b$F8b;
			system$finalization_implementation.deep_tag_attach(final_list,
					straight_desc_copy, (byte) (1));
			frame.pbm2glyph$B3b$F8b = (system$finalization_root$root_controlled) final_list.all;
			ada$strings$unbounded$unbounded_string debug_desc = new ada$strings$unbounded$unbounded_string();
			byte[] debug_desc_bytes = new byte[52];
			"-d, --debug     Add debugging markers in EPS output.".getBytes(0,
					52, debug_desc_bytes, 0);
			ada$strings$unbounded$unbounded_string debug_desc_copy = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(
					debug_desc, debug_desc_bytes, 1, 52);
			final_list.all = frame.pbm2glyph$B3b$F8b;
			system$finalization_implementation.deep_tag_attach(final_list,
					debug_desc_copy, (byte) (1));
			frame.pbm2glyph$B3b$F8b = (system$finalization_root$root_controlled) final_list.all;
			// The program name and argument synopsis stay plain byte arrays and are never attached
			// for finalization.
			byte[] program_name_bytes = new byte[9];
			"pbm2glyph".getBytes(0, 9, program_name_bytes, 0);
			byte[] usage_args_bytes = new byte[18];
			"<height> <cx> <cy>".getBytes(0, 18, usage_args_bytes, 0);
			// The three groups hold deep copies, so they stay separate objects from the attached
			// originals that B3b$_clean finalizes.
			ada$strings$unbounded$unbounded_string[] help_lines = new ada$strings$unbounded$unbounded_string[3];
			help_lines[0] = ada$strings$unbounded$unbounded_string._deep_copy(null,
					read_desc_copy);
			help_lines[1] = ada$strings$unbounded$unbounded_string._deep_copy(null,
					eps_desc_copy);
			help_lines[2] = ada$strings$unbounded$unbounded_string._deep_copy(null,
					opt_desc_copy);
			ada$strings$unbounded$unbounded_string[] size_lines = new ada$strings$unbounded$unbounded_string[3];
			size_lines[0] = ada$strings$unbounded$unbounded_string._deep_copy(null,
					height_desc_copy);
			size_lines[1] = ada$strings$unbounded$unbounded_string._deep_copy(null,
					cx_desc_copy);
			size_lines[2] = ada$strings$unbounded$unbounded_string._deep_copy(null,
					cy_desc_copy);
			ada$strings$unbounded$unbounded_string[] option_lines = new ada$strings$unbounded$unbounded_string[3];
			option_lines[0] = ada$strings$unbounded$unbounded_string._deep_copy(null,
					pixels_desc_copy);
			option_lines[1] = ada$strings$unbounded$unbounded_string._deep_copy(null,
					straight_desc_copy);
			option_lines[2] = ada$strings$unbounded$unbounded_string._deep_copy(null,
					debug_desc_copy);
			jgnat.adalib.Int index_out = new jgnat.adalib.Int();
			jgnat.adalib.Int status_out = new jgnat.adalib.Int();
			// The groups are passed as general help, positional-argument help and option help,
			// each with bounds 1 to 3. The index and status come back through Int holders because
			// Java has no out parameters.
			messages.user_friendly(program_name_bytes, 1, 9, usage_args_bytes,
					1, 18, help_lines, 1, 3, size_lines, 1, 3, option_lines, 1,
					3, index_out, status_out);
			// index is where option scanning begins; a nonzero status ends the program before any
			// argument is read.
			index = index_out.all;
			status = status_out.all;
		} catch (Throwable exc) {
			// Handler shape used throughout: record the exception, save its occurrence, run this
			// block's cleanup, then raise the saved occurrence again. Cleanup must run before the
			// raise, because nothing after the raise runs.
			system$soft_links.update_exception.Invoke(exc);
			Object saved_error = null;
			jgnat.adalib.Acc out = new jgnat.adalib.Acc();
			ada$exceptions.save_occurrence(out,
					system$soft_links.get_current_excep.Invoke().all);
			saved_error = out.all;
			B3b$_clean(frame);
			GNAT_libc.reraise_occurrence_no_defer(saved_error);
		}
		// The help strings are finalized here on the normal path, so they are released whether or
		// not the program continues.
		B3b$_clean(frame);
		if (status != 0) {
			_clean(frame);
			return;
		}
		// Options precede the three positional arguments.
		for (; index <= (ada$command_line.argument_count() - 3); index++) {
			// Each flag test compares the whole argument byte by byte after first checking that
			// the lengths match. Matching is exact and case-sensitive, so combined flags such as
			// -ps fall through to invalid_option.
			boolean is_quiet = false;
			try {
				byte[] arg_short = ada$command_line.argument(index);
				byte[] short_quiet_bytes = new byte[2];
				"-q".getBytes(0, 2, short_quiet_bytes, 0);
				boolean short_quiet_match;
				short_quiet_done: {
					short_quiet_differs: {
						int short_quiet_max;
						if ((short_quiet_max = arg_short.length) == short_quiet_bytes.length) {
							for (int short_quiet_cnt = 0; short_quiet_cnt != short_quiet_max; short_quiet_cnt++) {
								if (arg_short[short_quiet_cnt] != short_quiet_bytes[short_quiet_cnt]) {
									break short_quiet_differs;
								}
							}
							short_quiet_match = true;
							break short_quiet_done;
						}
					}
					short_quiet_match = false;
				}
				// The argument is fetched again for the long form; both forms are checked and the
				// results ORed, so either spelling counts.
				byte[] arg_long = ada$command_line.argument(index);
				byte[] long_quiet_bytes = new byte[7];
				"--quiet".getBytes(0, 7, long_quiet_bytes, 0);
				boolean long_quiet_match;
				long_quiet_done: {
					long_quiet_differs: {
						int long_quiet_max;
						if ((long_quiet_max = arg_long.length) == long_quiet_bytes.length) {
							for (int long_quiet_cnt = 0; long_quiet_cnt != long_quiet_max; long_quiet_cnt++) {
								if (arg_long[long_quiet_cnt] != long_quiet_bytes[long_quiet_cnt]) {
									break long_quiet_differs;
								}
							}
							long_quiet_match = true;
							break long_quiet_done;
						}
					}
					long_quiet_match = false;
				}
				is_quiet = short_quiet_match | long_quiet_match;
			} catch (Throwable exc) {
				system$soft_links.update_exception.Invoke(exc);
				Object saved_error = null;
				jgnat.adalib.Acc out = new jgnat.adalib.Acc();
				ada$exceptions.save_occurrence(out,
						system$soft_links.get_current_excep.Invoke().all);
				saved_error = out.all;
				L_1$B49b$_clean(frame);
				GNAT_libc.reraise_occurrence_no_defer(saved_error);
			}
			L_1$B49b$_clean(frame);
			// -q and --quiet are accepted and skipped here without setting anything, and they are
			// tested before the other flags.
			if (!is_quiet) {
				boolean is_pixels = false;
				try {
					byte[] arg_short = ada$command_line.argument(index);
					byte[] short_pixels_bytes = new byte[2];
					"-p".getBytes(0, 2, short_pixels_bytes, 0);
					boolean short_pixels_match;
					short_pixels_done: {
						short_pixels_differs: {
							int short_pixels_max;
							if ((short_pixels_max = arg_short.length) == short_pixels_bytes.length) {
								for (int short_pixels_cnt = 0; short_pixels_cnt != short_pixels_max; short_pixels_cnt++) {
									if (arg_short[short_pixels_cnt] != short_pixels_bytes[short_pixels_cnt]) {
										break short_pixels_differs;
									}
								}
								short_pixels_match = true;
								break short_pixels_done;
							}
						}
						short_pixels_match = false;
					}
					byte[] arg_long = ada$command_line.argument(index);
					byte[] long_pixels_bytes = new byte[8];
					"--pixels".getBytes(0, 8, long_pixels_bytes, 0);
					boolean long_pixels_match;
					long_pixels_done: {
						long_pixels_differs: {
							int long_pixels_max;
							if ((long_pixels_max = arg_long.length) == long_pixels_bytes.length) {
								for (int long_pixels_cnt = 0; long_pixels_cnt != long_pixels_max; long_pixels_cnt++) {
									if (arg_long[long_pixels_cnt] != long_pixels_bytes[long_pixels_cnt]) {
										break long_pixels_differs;
									}
								}
								long_pixels_match = true;
								break long_pixels_done;
							}
						}
						long_pixels_match = false;
					}
					is_pixels = short_pixels_match | long_pixels_match;
				} catch (Throwable exc) {
					system$soft_links.update_exception.Invoke(exc);
					Object saved_error = null;
					jgnat.adalib.Acc out = new jgnat.adalib.Acc();
					ada$exceptions.save_occurrence(out,
							system$soft_links.get_current_excep.Invoke().all);
					saved_error = out.all;
					L_1$B55b$_clean(frame);
					GNAT_libc.reraise_occurrence_no_defer(saved_error);
				}
				L_1$B55b$_clean(frame);
				// A repeated flag just sets the same boolean again; order among -p, -s and -d does
				// not matter.
				if (is_pixels) {
					pixels = true;
				} else {
					boolean is_straight = false;
					try {
						byte[] arg_short = ada$command_line.argument(index);
						byte[] short_straight_bytes = new byte[2];
						"-s".getBytes(0, 2, short_straight_bytes, 0);
						boolean short_straight_match;
						short_straight_done: {
							short_straight_differs: {
								int short_straight_max;
								if ((short_straight_max = arg_short.length) == short_straight_bytes.length) {
									for (int short_straight_cnt = 0; short_straight_cnt != short_straight_max; short_straight_cnt++) {
										if (arg_short[short_straight_cnt] != short_straight_bytes[short_straight_cnt]) {
											break short_straight_differs;
										}
									}
									short_straight_match = true;
									break short_straight_done;
								}
							}
							short_straight_match = false;
						}
						byte[] arg_long = ada$command_line.argument(index);
						byte[] long_straight_bytes = new byte[10];
						"--straight".getBytes(0, 10, long_straight_bytes, 0);
						boolean long_straight_match;
						long_straight_done: {
							long_straight_differs: {
								int long_straight_max;
								if ((long_straight_max = arg_long.length) == long_straight_bytes.length) {
									for (int long_straight_cnt = 0; long_straight_cnt != long_straight_max; long_straight_cnt++) {
										if (arg_long[long_straight_cnt] != long_straight_bytes[long_straight_cnt]) {
											break long_straight_differs;
										}
									}
									long_straight_match = true;
									break long_straight_done;
								}
							}
							long_straight_match = false;
						}
						is_straight = short_straight_match | long_straight_match;
					} catch (Throwable exc) {
						system$soft_links.update_exception.Invoke(exc);
						Object saved_error = null;
						jgnat.adalib.Acc out = new jgnat.adalib.Acc();
						ada$exceptions.save_occurrence(out,
								system$soft_links.get_current_excep.Invoke().all);
						saved_error = out.all;
						L_1$B61b$_clean(frame);
						GNAT_libc.reraise_occurrence_no_defer(saved_error);
					}
					L_1$B61b$_clean(frame);
					if (is_straight) {
						straight = true;
					} else {
						boolean is_debug = false;
						try {
							byte[] arg_short = ada$command_line.argument(index);
							byte[] short_debug_bytes = new byte[2];
							"-d".getBytes(0, 2, short_debug_bytes, 0);
							boolean short_debug_match;
							short_debug_done: {
								short_debug_differs: {
									int short_debug_max;
									if ((short_debug_max = arg_short.length) == short_debug_bytes.length) {
										for (int short_debug_cnt = 0; short_debug_cnt != short_debug_max; short_debug_cnt++) {
											if (arg_short[short_debug_cnt] != short_debug_bytes[short_debug_cnt]) {
												break short_debug_differs;
											}
										}
										short_debug_match = true;
										break short_debug_done;
									}
								}
								short_debug_match = false;
							}
							byte[] arg_long = ada$command_line.argument(index);
							byte[] long_debug_bytes = new byte[7];
							"--debug".getBytes(0, 7, long_debug_bytes, 0);
							boolean long_debug_match;
							long_debug_done: {
								long_debug_differs: {
									int long_debug_max;
									if ((long_debug_max = arg_long.length) == long_debug_bytes.length) {
										for (int long_debug_cnt = 0; long_debug_cnt != long_debug_max; long_debug_cnt++) {
											if (arg_long[long_debug_cnt] != long_debug_bytes[long_debug_cnt]) {
												break long_debug_differs;
											}
										}
										long_debug_match = true;
										break long_debug_done;
									}
								}
								long_debug_match = false;
							}
							is_debug = short_debug_match | long_debug_match;
						} catch (Throwable exc) {
							system$soft_links.update_exception.Invoke(exc);
							Object saved_error = null;
							jgnat.adalib.Acc out = new jgnat.adalib.Acc();
							ada$exceptions.save_occurrence(
									out,
									system$soft_links.get_current_excep.Invoke().all);
							saved_error = out.all;
							L_1$B67b$_clean(frame);
							GNAT_libc.reraise_occurrence_no_defer(saved_error);
						}
						L_1$B67b$_clean(frame);
						// An argument in option position that matches no flag ends the run after
						// messages.invalid_option, without touching the bitmap input.
						if (!is_debug) {
							messages.invalid_option(index);
							_clean(frame);
							return;
						}
						debug = true;
					}
				}
			}
		}
		// After the loop, index must leave room for three arguments: index, index+1 and index+2.
		// With 3 arguments and a returned index of 1, the loop body never runs and the test is 1 >
		// 1, which is false, so arguments 1 to 3 are read. With 2 arguments the test is 1 > 0, so
		// messages.too_few_arguments is reported.
		if (index > (ada$command_line.argument_count() - 2)) {
			messages.too_few_arguments();
			_clean(frame);
			return;
		}
		// The last three arguments are always the positional ones, because the option loop stops
		// three short of the argument count.
		byte[] height_arg = ada$command_line.argument(index);
		// Each argument array is passed with bounds 1 to its length, the same 1-based form as the
		// help strings.
		staff_height = real_strings.to_number(height_arg, 1, height_arg.length);
		byte[] cx_arg = ada$command_line.argument(index + 1);
		center_x = real_strings.to_number(cx_arg, 1, cx_arg.length);
		byte[] cy_arg = ada$command_line.argument(index + 2);
		center_y = real_strings.to_number(cy_arg, 1, cy_arg.length);
		byte[] reading_msg_bytes = new byte[31];
		"reading PBM from standard input".getBytes(0, 31, reading_msg_bytes, 0);
		messages.message(reading_msg_bytes, 1, 31);
		// Reading begins only after all arguments have parsed, so bad options or numbers never
		// consume standard input.
		g = read_pbm.read_current_input();
		// An image with no outlines gets a message and exit status 1, and nothing is written to
		// standard output.
		if (glyphs.outline_lists$count(glyphs.get_outlines(g)) == 0) {
			byte[] no_pixels_msg_bytes = new byte[21];
			"no black pixels found".getBytes(0, 21, no_pixels_msg_bytes, 0);
			messages.message(no_pixels_msg_bytes, 1, 21);
			GNAT_libc.set_gnat_exit_status(1);
			_clean(frame);
			return;
		}
		// --pixels skips both smoothing steps, because the curve step sits inside this branch.
		// --straight only skips the curve step.
		if (!pixels) {
			byte[] remove_msg_bytes = new byte[21];
			"removing pixel stairs".getBytes(0, 21, remove_msg_bytes, 0);
			messages.message(remove_msg_bytes, 1, 21);
			// Stair removal always runs before curve fitting, so the curves are fitted to the
			// de-staired outline.
			stairs.remove_stairs(g, 2.5d);
			if (!straight) {
				byte[] curves_msg_bytes = new byte[26];
				"making cubic bezier curves".getBytes(0, 26,
						curves_msg_bytes, 0);
				messages.message(curves_msg_bytes, 1, 26);
				// Five passes run in rising order of their argument, from 0.1 to 0.5. Each works
				// on the glyph g as left by the pass before it.
				curves.make_cubic(g, 0.1d);
				curves.make_cubic(g, 0.2d);
				curves.make_cubic(g, 0.3d);
				curves.make_cubic(g, 0.4d);
				curves.make_cubic(g, 0.5d);
			}
		}
		byte[] translate_msg_bytes = new byte[21];
		"translating to center".getBytes(0, 21, translate_msg_bytes, 0);
		messages.message(translate_msg_bytes, 1, 21);
		// The offset moves the given center to the origin. x shifts by -cx, and y shifts by cy
		// minus the glyph height. For example, a height of 100 with cy 30 gives a y shift of -70.
		real_vectors$vector offset = new real_vectors$vector();
		offset.x = -center_x;
		offset.y = center_y - glyphs.get_height(g);
		transforms.translate(g, offset);
		byte[] scale_msg_bytes = new byte[26];
		"scaling to interline space".getBytes(0, 26, scale_msg_bytes, 0);
		messages.message(scale_msg_bytes, 1, 26);
		// The scale factor is 400 divided by the staff height, so a staff height of 40 pixels
		// scales by 10. Translation comes first, so scaling happens about the new origin, the
		// center. The division is in double arithmetic, so a height of 0 yields an infinite
		// factor, not an exception.
		transforms.scale(g, 400.0d / staff_height);
		byte[] write_msg_bytes = new byte[30];
		"writing EPS to standard output".getBytes(0, 30, write_msg_bytes, 0);
		messages.message(write_msg_bytes, 1, 30);
		// The debug flag is passed to the writer, which receives the translated and scaled glyph.
		eps.write__2(g, debug);
		byte[] finished_msg_bytes = new byte[21];
		"finished successfully".getBytes(0, 21, finished_msg_bytes, 0);
		messages.message(finished_msg_bytes, 1, 21);
		_clean(frame);
		return;
} catch (Throwable exc) {
    // Outer handler for everything after the help block; it calls the frame-wide cleanup and
    // raises the exception again.
    system$soft_links.update_exception.Invoke(exc);
    Object saved_error = null;
    jgnat.adalib.Acc out = new jgnat.adalib.Acc();
    ada$exceptions.save_occurrence(out, system$soft_links.get_current_excep.Invoke().all);
    saved_error = out.all;
    _clean(frame);
    GNAT_libc.reraise_occurrence_no_defer(saved_error);
}
_clean(frame);
	}

	/**
	 * Frame-wide cleanup; it has nothing to release, but every exit path calls it.
	 */
	public static void _clean(__AR_pbm2glyph frame) {
	}

	/**
	 * Finalizes every help string attached to the frame's list. Abort is deferred around the call
	 * so the list is walked in full; it is used on both the normal and the exceptional path of the
	 * help block.
	 */
	public static void B3b$_clean(__AR_pbm2glyph frame) {
		system$soft_links.abort_defer.Invoke();
		system$finalization_implementation.finalize_list(frame.pbm2glyph$B3b$F8b);
		system$soft_links.abort_undefer.Invoke();
	}

	/**
	 * Per-test cleanup for the option flag blocks; they attach nothing, so these are empty.
	 */
	public static void L_1$B49b$_clean(__AR_pbm2glyph frame) {
	}

	public static void L_1$B55b$_clean(__AR_pbm2glyph frame) {
	}

	public static void L_1$B61b$_clean(__AR_pbm2glyph frame) {
	}

	public static void L_1$B67b$_clean(__AR_pbm2glyph frame) {
	}

	/**
	 * The arguments and the command name must be stored before adainit and the run, since the
	 * command-line functions read them. If pbm2glyph throws, adafinal is skipped and the exception
	 * leaves main.
	 */
	public static void main(String[] args) throws Throwable {
		GNAT_libc.gnat_argv = args;
		GNAT_libc.command_name = "pbm2glyph";
		ada_pbm2glyph.adainit();
		pbm2glyph();
		ada_pbm2glyph.adafinal();
	}
}
