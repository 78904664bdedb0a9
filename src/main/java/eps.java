import jgnat.adalib.Acc;
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.ada$exceptions;
import jgnat.adalib.ada$text_io;
import jgnat.adalib.ada$text_io$text_afcb;
import jgnat.adalib.system$soft_links;
import jgnat.adalib.system$string_ops;
import jgnat.adalib.system$string_ops_concat_4;

public final class eps {
    public static void _elabs() {
    }

    public static glyphs$glyph_record read(byte[] filename, int filename__first, int filename__last) throws Throwable {
        parsers$parser_record from = null;
        glyphs$glyph_record result = null;

        from = parsers.open(filename, filename__first, filename__last);
        try {
            result = read__4(from);
        } finally {
            Acc a_f = new Acc();
            a_f.all = from;
            parsers.close(a_f);
            from = (parsers$parser_record) a_f.all;
        }

        return result;
    }

    public static glyphs$glyph_record read__2() throws Throwable {
        return read__4(parsers.current_input());
    }

    public static void write(glyphs$glyph_record glyph, byte[] filename, int filename__first, int filename__last, boolean debug) throws Throwable {
        ada$text_io$text_afcb file = null;

        // create the file for writing, with an empty form string
        Acc a_f = new Acc();
        a_f.all = file;
        byte[] te_form = new byte[0];
        ada$text_io.create(a_f, 2, filename, filename__first, filename__last, te_form, 1, 0);
        file = (ada$text_io$text_afcb) a_f.all;

        try {
            write__4(glyph, file, debug);
        } finally {
            Acc a_f1 = new Acc();
            a_f1.all = file;
            ada$text_io.close(a_f1);
            file = (ada$text_io$text_afcb) a_f1.all;
        }
    }

    public static void write__2(glyphs$glyph_record glyph, boolean debug) throws Throwable {
        write__4(glyph, ada$text_io.current_output(), debug);
    }

    public static void _elabb() {
    }

    public static outlines$line_lists$list_record read__3(parsers$parser_record from) throws Throwable {
        return outlines.read(from);
    }

    public static glyphs$glyph_record read__4(parsers$parser_record from) throws Throwable {
        __AR_eps$read__4 frame = new __AR_eps$read__4();

        byte[] te_form = new byte[0];
        glyphs$glyph_record result = glyphs.create(te_form, 1, 0);
        // consume the leading comment lines, echoing each one as debug output
        while (parsers.next_line(from)) {
            byte[] te_form1 = new byte[1];
            "%".getBytes(0, 1, te_form1, 0);
            if (!parsers.found__2(from, te_form1, 1, 1)) {
                break;
            }
            try {
                byte[] te_form2 = parsers.rest_of_line(from);
                messages.debug(te_form2, 1, te_form2.length);
                byte[] bounding_box = new byte[14];
                "%%BoundingBox:".getBytes(0, 14, bounding_box, 0);
                real_vectors$vector[] corners = new real_vectors$vector[2];
                if (parsers.skip__6(from, bounding_box, 1, 14) && outlines.read_points(from, corners) == 2) {
                    glyphs.set_bounds(result, corners[0].x, corners[0].y, corners[1].x, corners[1].y);
                }
            } catch (Throwable except) {
                system$soft_links.update_exception.Invoke(except);
                Object occur = null;

                Acc this_occurrence = new Acc();
                ada$exceptions.save_occurrence(this_occurrence, system$soft_links.get_current_excep.Invoke().all);
                occur = this_occurrence.all;

                read__4$L_1$B3b$_clean(frame);
                GNAT_libc.reraise_occurrence_no_defer(occur);
            }

            read__4$L_1$B3b$_clean(frame);
        }
        // each moveto starts an outline; the closing fill or stroke ends the reading, other lines are passed over
        byte[] moveto = new byte[6];
        "moveto".getBytes(0, 6, moveto, 0);
        byte[] fill = new byte[4];
        "fill".getBytes(0, 4, fill, 0);
        byte[] stroke = new byte[6];
        "stroke".getBytes(0, 6, stroke, 0);
        while (!parsers.found__2(from, fill, 1, 4) && !parsers.found__2(from, stroke, 1, 6)) {
            if (parsers.scan__2(from, moveto, 1, 6)) {
                parsers.skip(from, 6);
                glyphs.add_outline(result, read__3(from));
            } else if (!parsers.next_line(from)) {
                break;
            }
        }
        return result;
    }

    public static void read__4$L_1$B3b$_clean(__AR_eps$read__4 frame) {
    }

    public static void write__3(outlines$line_lists$list_record outline, ada$text_io$text_afcb file, boolean debug) throws Throwable {
        __AR_eps$write__3 frame = new __AR_eps$write__3();
        try {
            byte[] te_form = lines.postscript__2(outlines.line_lists$last(outline).to);
            byte[] te_form1 = te_form;
            int slice = te_form1.length;
            byte[] te_form2 = new byte[7];
            " moveto".getBytes(0, 7, te_form2, 0);
            te_form = system$string_ops.str_concat(te_form1, 1, slice, te_form2, 1, 7);
            ada$text_io.put_line(file, te_form, 1, te_form.length);
            outlines.line_lists$reset(outline);
            while (outlines.line_lists$next__2(outline)) {
                try {
                    lines$line_record line = outlines.line_lists$current(outline);
                    byte[] te_form3 = line.postscript(0);
                    ada$text_io.put_line(file, te_form3, 1, te_form3.length);
                } catch (Throwable except) {
                    system$soft_links.update_exception.Invoke(except);
                    Object occur = null;

                    Acc this_occurrence = new Acc();
                    ada$exceptions.save_occurrence(this_occurrence, system$soft_links.get_current_excep.Invoke().all);
                    occur = this_occurrence.all;

                    write__3$L_2$B9b$_clean(frame);
                    GNAT_libc.reraise_occurrence_no_defer(occur);
                }

                write__3$L_2$B9b$_clean(frame);
                if (debug) {
                    // mark the end point with a small square centred on it
                    try {

                        real_vectors$vector to = outlines.line_lists$current(outline).to;
                        real_vectors$vector offset = new real_vectors$vector();
                        offset.x = 2.0;
                        offset.y = 2.0;

                        byte[] te_form4 = lines.postscript__2(real_vectors.Osubtract__4(to, offset));
                        byte[] te_form5 = te_form4;
                        int slice1 = te_form5.length;
                        byte[] te_form6 = new byte[13];
                        " 4 4 rectfill".getBytes(0, 13, te_form6, 0);
                        te_form4 = system$string_ops.str_concat(te_form5, 1, slice1, te_form6, 1, 13);
                        ada$text_io.put_line(file, te_form4, 1, te_form4.length);
                    } catch (Throwable except) {
                        system$soft_links.update_exception.Invoke(except);
                        Object occur = null;

                        Acc this_occurrence = new Acc();
                        ada$exceptions.save_occurrence(this_occurrence, system$soft_links.get_current_excep.Invoke().all);
                        occur = this_occurrence.all;

                        write__3$L_2$B13b$_clean(frame);
                        GNAT_libc.reraise_occurrence_no_defer(occur);
                    }

                    write__3$L_2$B13b$_clean(frame);
                }
            }
        } catch (Throwable except) {
            system$soft_links.update_exception.Invoke(except);
            Object occur = null;

            Acc this_occurrence = new Acc();
            ada$exceptions.save_occurrence(this_occurrence, system$soft_links.get_current_excep.Invoke().all);
            occur = this_occurrence.all;

            write__3$_clean(frame);
            GNAT_libc.reraise_occurrence_no_defer(occur);
        }

        write__3$_clean(frame);
    }

    public static void write__3$_clean(__AR_eps$write__3 frame) {
    }

    public static void write__3$L_2$B9b$_clean(__AR_eps$write__3 frame) {
    }

    public static void write__3$L_2$B13b$_clean(__AR_eps$write__3 frame) {
    }

    public static void write__4(glyphs$glyph_record glyph, ada$text_io$text_afcb file, boolean debug) throws Throwable {
        __AR_eps$write__4 frame = new __AR_eps$write__4();
        try {
            glyphs$outline_lists$list_record outlines = null;
            outlines$line_lists$list_record outline = null;
            {

                real_vectors$box bounds = glyphs.get_bounds(glyph);
                byte[] te_form = new byte[23];
                "%!PS-Adobe-2.0 EPSF-2.0".getBytes(0, 23, te_form, 0);
                ada$text_io.put_line(file, te_form, 1, 23);
                byte[] te_form1 = new byte[15];
                "%%BoundingBox: ".getBytes(0, 15, te_form1, 0);
                byte[] te_form2 = lines.postscript__2(real_vectors.get_bottom_left(bounds));
                byte[] te_form3 = te_form2;
                int slice = te_form3.length;
                byte[] te_form4 = new byte[1];
                " ".getBytes(0, 1, te_form4, 0);
                te_form2 = lines.postscript__2(real_vectors.get_top_right(bounds));
                byte[] te_form5 = te_form2;
                int slice1 = te_form5.length;
                te_form2 = system$string_ops_concat_4.str_concat_4(te_form1, 1, 15, te_form3, 1, slice, te_form4, 1, 1, te_form5, 1, slice1);
                ada$text_io.put_line(file, te_form2, 1, te_form2.length);
                byte[] te_form6 = new byte[13];
                "%%EndComments".getBytes(0, 13, te_form6, 0);
                ada$text_io.put_line(file, te_form6, 1, 13);
            }
            if (debug) {
                byte[] te_form7 = new byte[17];
                "1 0 0 setrgbcolor".getBytes(0, 17, te_form7, 0);
                ada$text_io.put_line(file, te_form7, 1, 17);
            }

            outlines = glyphs.get_outlines(glyph);
            glyphs.outline_lists$reset(outlines);
            while (glyphs.outline_lists$next__2(outlines)) {
                outline = glyphs.outline_lists$current(outlines);
                write__3(outline, file, debug);
            }

            byte[] te_form8 = new byte[17];
            "0 0 0 setrgbcolor".getBytes(0, 17, te_form8, 0);
            ada$text_io.put_line(file, te_form8, 1, 17);
            if (debug) {
                byte[] te_form9 = new byte[6];
                "stroke".getBytes(0, 6, te_form9, 0);
                ada$text_io.put_line(file, te_form9, 1, 6);
            } else {
                byte[] te_form10 = new byte[4];
                "fill".getBytes(0, 4, te_form10, 0);
                ada$text_io.put_line(file, te_form10, 1, 4);
            }
        } catch (Throwable except) {
            system$soft_links.update_exception.Invoke(except);
            Object occur = null;

            Acc this_occurrence = new Acc();
            ada$exceptions.save_occurrence(this_occurrence, system$soft_links.get_current_excep.Invoke().all);
            occur = this_occurrence.all;

            write__4$_clean(frame);
            GNAT_libc.reraise_occurrence_no_defer(occur);
        }

        write__4$_clean(frame);
    }

    public static void write__4$_clean(__AR_eps$write__4 frame) {
    }
}
