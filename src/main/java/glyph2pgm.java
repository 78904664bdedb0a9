/*
 * Command-line program that reads an EPS glyph from standard input, renders it to a grayscale
 * image at a staff height given as the last argument, and writes PGM to standard output. glyph2pgm
 * builds its help texts as unbounded strings on a finalization list. It passes them to
 * messages.user_friendly, which returns the first argument index and a status, and a nonzero
 * status ends the run. Arguments before the last must be -q or --quiet. The last is parsed as the
 * height, then eps.read__2, glyphs.get_image and pgm.write__3 run in turn with progress messages.
 * main stores the arguments and wraps the run in adainit and adafinal.
 */
import java.util.Arrays;
import jgnat.adalib.Acc;
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.Int;
import jgnat.adalib.ada$command_line;
import jgnat.adalib.ada$exceptions;
import jgnat.adalib.ada$strings$unbounded$unbounded_string;
import jgnat.adalib.program_error;
import jgnat.adalib.system$finalization_implementation;
import jgnat.adalib.system$finalization_root$root_controlled;
import jgnat.adalib.system$soft_links;

public class glyph2pgm {
    public static void _elabs() {
    }

    public static void _elabb() {
    }

    /**
     * Every early return calls _clean first, so the exit path matches the normal end of the
     * method.
     */
    public static void glyph2pgm() throws Throwable {
        __AR_glyph2pgm frame = new __AR_glyph2pgm();
        try {
            int index = 0;
            int status = 0;
            double staff_height = 0;
            glyphs$glyph_record glyph = null;
            glyph_images$glyph_image_record image = null;
            // The finalization list starts empty. Each help string is attached to it so that
            // B3b$_clean can finalize all of them when the help block ends.
            frame.glyph2pgm$B3b$F8b = null;
            try {

                ada$strings$unbounded$unbounded_string read_about = new ada$strings$unbounded$unbounded_string();
                byte[] read_text = new byte[58];
                "Read an EPS (Encapsulated PostScript) from standard input.".getBytes(0, 58, read_text, 0);
                read_about = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(read_about, read_text, 1, 58);
                // deep_tag_attach takes the list head through an Acc cell and may return a new
                // head, which is stored back into the frame field. The cell is reloaded from that
                // field before each later attach.
                Acc final_list = new Acc();
                final_list.all = frame.glyph2pgm$B3b$F8b;
                system$finalization_implementation.deep_tag_attach(final_list, read_about, (byte) 1);
                frame.glyph2pgm$B3b$F8b = (system$finalization_root$root_controlled) final_list.all;

                ada$strings$unbounded$unbounded_string render_about = new ada$strings$unbounded$unbounded_string();
                byte[] render_text = new byte[56];
                "Render it to grayscale raster graphics, with anti-alias.".getBytes(0, 56, render_text, 0);
                render_about = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(render_about, render_text, 1, 56);
                final_list.all = frame.glyph2pgm$B3b$F8b;
                system$finalization_implementation.deep_tag_attach(final_list, render_about, (byte) 1);
                frame.glyph2pgm$B3b$F8b = (system$finalization_root$root_controlled) final_list.all;

                ada$strings$unbounded$unbounded_string write_about = new ada$strings$unbounded$unbounded_string();
                byte[] write_text = new byte[50];
                "Write a PGM (Portable Graymap) to standard output.".getBytes(0, 50, write_text, 0);
                write_about = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(write_about, write_text, 1, 50);
                final_list.all = frame.glyph2pgm$B3b$F8b;
                system$finalization_implementation.deep_tag_attach(final_list, write_about, (byte) 1);
                frame.glyph2pgm$B3b$F8b = (system$finalization_root$root_controlled) final_list.all;

                ada$strings$unbounded$unbounded_string height_help = new ada$strings$unbounded$unbounded_string();
                byte[] height_text = new byte[39];
                "<height>        Staff height in pixels.".getBytes(0, 39, height_text, 0);
                height_help = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(height_help, height_text, 1, 39);
                final_list.all = frame.glyph2pgm$B3b$F8b;
                system$finalization_implementation.deep_tag_attach(final_list, height_help, (byte) 1);
                frame.glyph2pgm$B3b$F8b = (system$finalization_root$root_controlled) final_list.all;

                // The array has one element because there is one positional argument to describe.
                ada$strings$unbounded$unbounded_string[] argument_help = new ada$strings$unbounded$unbounded_string[1];
                for (int help_index = 0, help_last = argument_help.length; help_index != help_last; ++help_index) {
                    argument_help[help_index] = new ada$strings$unbounded$unbounded_string();
                }
                try {
                    // A storage or runtime failure while copying is turned into program_error
                    // carrying a location text.
                    ada$strings$unbounded$unbounded_string._deep_copy(argument_help[0], height_help);
                } catch (OutOfMemoryError | StackOverflowError | RuntimeException except) {
                    system$soft_links.update_exception.Invoke(except);
                    GNAT_libc.reraise_occurrence_no_defer(new program_error("glyph2pgm.adb:30"));
                }
                ada$strings$unbounded$unbounded_string.adjust$ND(argument_help[0]);

                byte[] program = new byte[9];
                "glyph2pgm".getBytes(0, 9, program, 0);
                byte[] usage = new byte[8];
                "<height>".getBytes(0, 8, usage, 0);
                // The three texts are shown in the order read, render, write. Each element gets
                // its own deep copy.
                ada$strings$unbounded$unbounded_string[] about_lines = new ada$strings$unbounded$unbounded_string[3];
                about_lines[0] = ada$strings$unbounded$unbounded_string._deep_copy(null, read_about);
                about_lines[1] = ada$strings$unbounded$unbounded_string._deep_copy(null, render_about);
                about_lines[2] = ada$strings$unbounded$unbounded_string._deep_copy(null, write_about);

                ada$strings$unbounded$unbounded_string[] no_strings = messages.no_strings;
                {
                    Int first_index = new Int();
                    Int status_out = new Int();
                    // Each array is passed with its first..last bounds, and no_strings with 1..0
                    // is an empty list. The first argument index and the status come back through
                    // the two Int cells.
                    messages.user_friendly(program, 1, 9, usage, 1, 8, about_lines, 1, 3, argument_help, 1, 1, no_strings, 1, 0, first_index, status_out);
                    index = first_index.all;
                    status = status_out.all;
                }
            } catch (Throwable except) {
                system$soft_links.update_exception.Invoke(except);
                Object occur = null;

                Acc this_occurrence = new Acc();
                ada$exceptions.save_occurrence(this_occurrence, system$soft_links.get_current_excep.Invoke().all);
                occur = this_occurrence.all;

                B3b$_clean(frame);
                GNAT_libc.reraise_occurrence_no_defer(occur);
            }

            B3b$_clean(frame);
            // A nonzero status ends the program before any input is read, and the status value is
            // not used further.
            if (status != 0) {
                _clean(frame);
                return;
            }
            // every argument before the last one must be a quiet option
            while (index < ada$command_line.argument_count()) {
                boolean matches = false;
                try {
                    boolean short_matches;
                    {
                        byte[] short_quiet = new byte[2];
                        "-q".getBytes(0, 2, short_quiet, 0);
                        byte[] argument = ada$command_line.argument(index);
                        // The match is exact on length and bytes, so "-Q" or "-quiet" is rejected.
                        short_matches = argument.length == short_quiet.length && Arrays.equals(argument, short_quiet);
                    }
                    byte[] long_quiet = new byte[7];
                    "--quiet".getBytes(0, 7, long_quiet, 0);
                    byte[] argument = ada$command_line.argument(index);
                    matches = short_matches | (argument.length == long_quiet.length && Arrays.equals(argument, long_quiet));
                } catch (Throwable except) {
                    system$soft_links.update_exception.Invoke(except);
                    Object occur = null;

                    Acc this_occurrence = new Acc();
                    ada$exceptions.save_occurrence(this_occurrence, system$soft_links.get_current_excep.Invoke().all);
                    occur = this_occurrence.all;

                    L_1$B31b$_clean(frame);
                    GNAT_libc.reraise_occurrence_no_defer(occur);
                }

                L_1$B31b$_clean(frame);
                if (!matches) {
                    // The first unrecognised argument is reported by its position, and the run
                    // stops.
                    messages.invalid_option(index);
                    _clean(frame);
                    return;
                }
                ++index;
            }
            // This happens when no argument is left for the height. For example, with no arguments
            // and a start index of 1, the loop is skipped and 1 > 0.
            if (index > ada$command_line.argument_count()) {
                messages.too_few_arguments();
                _clean(frame);
                return;
            }
            byte[] height_argument = ada$command_line.argument(index);
            staff_height = real_strings.to_number(height_argument, 1, height_argument.length);

            byte[] reading = new byte[31];
            "reading EPS from standard input".getBytes(0, 31, reading, 0);
            messages.message(reading, 1, 31);
            glyph = eps.read__2();

            byte[] rendering = new byte[15];
            "rendering glyph".getBytes(0, 15, rendering, 0);
            messages.message(rendering, 1, 15);
            // The glyph is rendered at the height parsed from the last argument.
            image = glyphs.get_image(glyph, staff_height, 1.0, 4);

            byte[] writing = new byte[30];
            "writing PGM to standard output".getBytes(0, 30, writing, 0);
            messages.message(writing, 1, 30);
            pgm.write__3(image);

            byte[] finished = new byte[21];
            "finished successfully".getBytes(0, 21, finished, 0);
            messages.message(finished, 1, 21);
        } catch (Throwable except) {
            system$soft_links.update_exception.Invoke(except);
            Object occur = null;

            Acc this_occurrence = new Acc();
            ada$exceptions.save_occurrence(this_occurrence, system$soft_links.get_current_excep.Invoke().all);
            occur = this_occurrence.all;

            _clean(frame);
            GNAT_libc.reraise_occurrence_no_defer(occur);
        }

        _clean(frame);
    }

    public static void _clean(__AR_glyph2pgm frame) {
    }

    /**
     * Abort is deferred while the help strings are finalized, so that finalization is not cut
     * short. This cleanup runs on both the normal and the exceptional exit of the help block.
     */
    public static void B3b$_clean(__AR_glyph2pgm frame) {
        system$soft_links.abort_defer.Invoke();
        system$finalization_implementation.finalize_list(frame.glyph2pgm$B3b$F8b);
        system$soft_links.abort_undefer.Invoke();
    }

    public static void L_1$B31b$_clean(__AR_glyph2pgm frame) {
    }

    /**
     * The arguments and command name are set before adainit so the runtime's command-line
     * functions can read them. adafinal runs only when glyph2pgm returns without throwing.
     */
    public static void main(String[] args) throws Throwable {
        GNAT_libc.gnat_argv = args;
        GNAT_libc.command_name = "glyph2pgm";

        ada_glyph2pgm.adainit();

        glyph2pgm();

        ada_glyph2pgm.adafinal();
    }
}
