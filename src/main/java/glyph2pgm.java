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

    public static void glyph2pgm() throws Throwable {
        __AR_glyph2pgm frame = new __AR_glyph2pgm();
        try {
            int index = 0;
            int status = 0;
            double staff_height = 0;
            glyphs$glyph_record glyph = null;
            glyph_images$glyph_image_record image = null;
            system$finalization_root$root_controlled finalization_root = null;
            frame.glyph2pgm$B3b$F8b = finalization_root;
            try {

                ada$strings$unbounded$unbounded_string about = new ada$strings$unbounded$unbounded_string();
                byte[] te_form = new byte[58];
                "Read an EPS (Encapsulated PostScript) from standard input.".getBytes(0, 58, te_form, 0);
                about = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(about, te_form, 1, 58);
                Acc a_f = new Acc();
                a_f.all = frame.glyph2pgm$B3b$F8b;
                system$finalization_implementation.deep_tag_attach(a_f, about, (byte) 1);
                frame.glyph2pgm$B3b$F8b = (system$finalization_root$root_controlled) a_f.all;

                ada$strings$unbounded$unbounded_string about1 = new ada$strings$unbounded$unbounded_string();
                byte[] te_form1 = new byte[56];
                "Render it to grayscale raster graphics, with anti-alias.".getBytes(0, 56, te_form1, 0);
                about1 = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(about1, te_form1, 1, 56);
                Acc a_f1 = new Acc();
                a_f1.all = frame.glyph2pgm$B3b$F8b;
                system$finalization_implementation.deep_tag_attach(a_f1, about1, (byte) 1);
                frame.glyph2pgm$B3b$F8b = (system$finalization_root$root_controlled) a_f1.all;

                ada$strings$unbounded$unbounded_string about2 = new ada$strings$unbounded$unbounded_string();
                byte[] te_form2 = new byte[50];
                "Write a PGM (Portable Graymap) to standard output.".getBytes(0, 50, te_form2, 0);
                about2 = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(about2, te_form2, 1, 50);
                Acc a_f2 = new Acc();
                a_f2.all = frame.glyph2pgm$B3b$F8b;
                system$finalization_implementation.deep_tag_attach(a_f2, about2, (byte) 1);
                frame.glyph2pgm$B3b$F8b = (system$finalization_root$root_controlled) a_f2.all;

                ada$strings$unbounded$unbounded_string height_help = new ada$strings$unbounded$unbounded_string();
                byte[] te_form3 = new byte[39];
                "<height>        Staff height in pixels.".getBytes(0, 39, te_form3, 0);
                height_help = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(height_help, te_form3, 1, 39);
                Acc a_f3 = new Acc();
                a_f3.all = frame.glyph2pgm$B3b$F8b;
                system$finalization_implementation.deep_tag_attach(a_f3, height_help, (byte) 1);
                frame.glyph2pgm$B3b$F8b = (system$finalization_root$root_controlled) a_f3.all;

                ada$strings$unbounded$unbounded_string[] argument_help = new ada$strings$unbounded$unbounded_string[1];
                for (int help_index = 0, help_last = argument_help.length; help_index != help_last; ++help_index) {
                    argument_help[help_index] = new ada$strings$unbounded$unbounded_string();
                }
                try {
                    ada$strings$unbounded$unbounded_string._deep_copy(argument_help[0], height_help);
                } catch (OutOfMemoryError | StackOverflowError | RuntimeException except) {
                    system$soft_links.update_exception.Invoke(except);
                    GNAT_libc.reraise_occurrence_no_defer(new program_error("glyph2pgm.adb:30"));
                }
                ada$strings$unbounded$unbounded_string.adjust$ND(argument_help[0]);

                byte[] te_form4 = new byte[9];
                "glyph2pgm".getBytes(0, 9, te_form4, 0);
                byte[] te_form5 = new byte[8];
                "<height>".getBytes(0, 8, te_form5, 0);
                ada$strings$unbounded$unbounded_string[] about_lines = new ada$strings$unbounded$unbounded_string[3];
                about_lines[0] = ada$strings$unbounded$unbounded_string._deep_copy(null, about);
                about_lines[1] = ada$strings$unbounded$unbounded_string._deep_copy(null, about1);
                about_lines[2] = ada$strings$unbounded$unbounded_string._deep_copy(null, about2);

                ada$strings$unbounded$unbounded_string[] no_strings = messages.no_strings;
                {
                    Int first_index = new Int();
                    Int status_out = new Int();
                    messages.user_friendly(te_form4, 1, 9, te_form5, 1, 8, about_lines, 1, 3, argument_help, 1, 1, no_strings, 1, 0, first_index, status_out);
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
            if (status != 0) {
                _clean(frame);
                return;
            }
            // every argument before the last one must be a quiet option
            while (index < ada$command_line.argument_count()) {
                boolean matches = false;
                try {
                    boolean matches_;
                    {
                        byte[] te_form6 = new byte[2];
                        "-q".getBytes(0, 2, te_form6, 0);
                        byte[] right = te_form6;
                        byte[] left = ada$command_line.argument(index);
                        matches_ = (((left.length) == (right.length))) && (Arrays.equals(left, right));
                    }
                    byte[] te_form7 = new byte[7];
                    "--quiet".getBytes(0, 7, te_form7, 0);
                    byte[] right1 = te_form7;
                    byte[] left1 = ada$command_line.argument(index);
                    matches = (matches_) | ((((left1.length) == (right1.length))) && (Arrays.equals(left1, right1)));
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
                    messages.invalid_option(index);
                    _clean(frame);
                    return;
                }
                ++index;
            }
            if (index > ada$command_line.argument_count()) {
                messages.too_few_arguments();
                _clean(frame);
                return;
            }
            byte[] te_form8 = ada$command_line.argument(index);
            staff_height = real_strings.to_number(te_form8, 1, te_form8.length);

            byte[] te_form9 = new byte[31];
            "reading EPS from standard input".getBytes(0, 31, te_form9, 0);
            messages.message(te_form9, 1, 31);
            glyph = eps.read__2();

            byte[] te_form10 = new byte[15];
            "rendering glyph".getBytes(0, 15, te_form10, 0);
            messages.message(te_form10, 1, 15);
            image = glyphs.get_image(glyph, staff_height, 1.0, 4);

            byte[] te_form11 = new byte[30];
            "writing PGM to standard output".getBytes(0, 30, te_form11, 0);
            messages.message(te_form11, 1, 30);
            pgm.write__3(image);

            byte[] te_form12 = new byte[21];
            "finished successfully".getBytes(0, 21, te_form12, 0);
            messages.message(te_form12, 1, 21);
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

    public static void B3b$_clean(__AR_glyph2pgm frame) {
        system$soft_links.abort_defer.Invoke();
        system$finalization_implementation.finalize_list(frame.glyph2pgm$B3b$F8b);
        system$soft_links.abort_undefer.Invoke();
    }

    public static void L_1$B31b$_clean(__AR_glyph2pgm frame) {
    }

    public static void main(String[] args) throws Throwable {
        GNAT_libc.gnat_argv = args;
        GNAT_libc.command_name = "glyph2pgm";

        ada_glyph2pgm.adainit();

        glyph2pgm();

        ada_glyph2pgm.adafinal();
    }
}
