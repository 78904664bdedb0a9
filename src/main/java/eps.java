/*
 * Reads and writes glyph outlines as Encapsulated PostScript text. read opens a named file through
 * parsers, or read__2 uses the current input, and both hand the parser to read__4. read__4 takes
 * bounds from a %%BoundingBox comment line, then adds one outline per moveto through outlines.read
 * until a fill or stroke line. write creates a text file, or write__2 uses the current output, and
 * write__4 emits the header comments and calls write__3 for each outline, then the closing paint
 * command. Each block saves a raised exception, runs its cleanup, then re-raises it.
 */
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

    /**
     * filename__first..filename__last select the name inside the array. The parser is closed in
     * the finally block, so a failure inside read__4 still releases it, and the glyph is returned
     * only when parsing finished.
     */
    public static glyphs$glyph_record read(byte[] filename, int filename__first, int filename__last) throws Throwable {
        parsers$parser_record from = null;
        glyphs$glyph_record result = null;

        from = parsers.open(filename, filename__first, filename__last);
        try {
            result = read__4(from);
        } finally {
            // close takes the parser through an Acc cell and may replace it, so the cell's value
            // is copied back into from afterwards.
            Acc parser = new Acc();
            parser.all = from;
            parsers.close(parser);
            from = (parsers$parser_record) parser.all;
        }

        return result;
    }

    /**
     * The stream comes from parsers.current_input and stays open, because nothing here closes it.
     */
    public static glyphs$glyph_record read__2() throws Throwable {
        return read__4(parsers.current_input());
    }

    public static void write(glyphs$glyph_record glyph, byte[] filename, int filename__first, int filename__last, boolean debug) throws Throwable {
        ada$text_io$text_afcb file = null;

        // create the file for writing, with an empty form string
        Acc created_file = new Acc();
        created_file.all = file;
        byte[] form = new byte[0];
        ada$text_io.create(created_file, 2, filename, filename__first, filename__last, form, 1, 0);
        file = (ada$text_io$text_afcb) created_file.all;

        try {
            write__4(glyph, file, debug);
        } finally {
            // Closing in finally means the file is closed even when write__4 raises. The handle
            // goes through an Acc cell in the same way as in create.
            Acc closed_file = new Acc();
            closed_file.all = file;
            ada$text_io.close(closed_file);
            file = (ada$text_io$text_afcb) closed_file.all;
        }
    }

    /**
     * Writes to the current output, which is left open for the caller.
     */
    public static void write__2(glyphs$glyph_record glyph, boolean debug) throws Throwable {
        write__4(glyph, ada$text_io.current_output(), debug);
    }

    public static void _elabb() {
    }

    /**
     * Called with the parser already moved past a moveto keyword, so outlines.read starts at the
     * outline's data.
     */
    public static outlines$line_lists$list_record read__3(parsers$parser_record from) throws Throwable {
        return outlines.read(from);
    }

    public static glyphs$glyph_record read__4(parsers$parser_record from) throws Throwable {
        __AR_eps$read__4 frame = new __AR_eps$read__4();

        byte[] no_name = new byte[0];
        // The glyph starts with an empty name, bounds 1..0. Its bounds stay as glyphs.create left
        // them unless a BoundingBox comment supplies them.
        glyphs$glyph_record result = glyphs.create(no_name, 1, 0);
        // consume the leading comment lines, echoing each one as debug output
        while (parsers.next_line(from)) {
            byte[] percent = new byte[1];
            "%".getBytes(0, 1, percent, 0);
            // The loop stops without calling next_line, so the first line that fails the percent
            // test is also the first line the outline loop examines.
            if (!parsers.found__2(from, percent, 1, 1)) {
                break;
            }
            try {
                byte[] comment = parsers.rest_of_line(from);
                messages.debug(comment, 1, comment.length);
                byte[] bounding_box = new byte[14];
                "%%BoundingBox:".getBytes(0, 14, bounding_box, 0);
                real_vectors$vector[] corners = new real_vectors$vector[2];
                // Bounds are set only when the comment is a %%BoundingBox line and read_points
                // fills both entries of corners. With fewer points the bounds stay unchanged, and
                // corners[0] and corners[1] are passed as the first and second corner.
                if (parsers.skip__6(from, bounding_box, 1, 14) && outlines.read_points(from, corners) == 2) {
                    glyphs.set_bounds(result, corners[0].x, corners[0].y, corners[1].x, corners[1].y);
                }
            } catch (Throwable except) {
                // The occurrence is saved before cleanup runs, then re-raised, so the caller sees
                // the original exception. Cleanup runs on this path and on the normal one below.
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
        // Reading ends at a fill or stroke line or at end of input. Input with neither keyword
        // reads to the end without an error.
        while (!parsers.found__2(from, fill, 1, 4) && !parsers.found__2(from, stroke, 1, 6)) {
            // After a match the parser skips moveto.length, which is 6 characters, so read__3
            // starts just after the keyword.
            if (parsers.scan__2(from, moveto, 1, 6)) {
                parsers.skip(from, moveto.length);
                glyphs.add_outline(result, read__3(from));
            } else if (!parsers.next_line(from)) {
                break;
            }
        }
        return result;
    }

    public static void read__4$L_1$B3b$_clean(__AR_eps$read__4 frame) {
    }

    /**
     * The path starts at the end point of the outline's last line, so it closes where it began.
     * Each line then writes its own PostScript text, one output line each. For example, if
     * postscript__2 gives "10 20", the first line is "10 20 moveto".
     */
    public static void write__3(outlines$line_lists$list_record outline, ada$text_io$text_afcb file, boolean debug) throws Throwable {
        __AR_eps$write__3 frame = new __AR_eps$write__3();
        try {
            byte[] start = lines.postscript__2(outlines.line_lists$last(outline).to);
            byte[] moveto = new byte[7];
            " moveto".getBytes(0, 7, moveto, 0);
            byte[] moveto_line = system$string_ops.str_concat(start, 1, start.length, moveto, 1, 7);
            ada$text_io.put_line(file, moveto_line, 1, moveto_line.length);
            // The reset is needed because otherwise next__2 would continue from wherever the
            // list's cursor was last left.
            outlines.line_lists$reset(outline);
            while (outlines.line_lists$next__2(outline)) {
                try {
                    lines$line_record line = outlines.line_lists$current(outline);
                    byte[] line_text = line.postscript(0);
                    ada$text_io.put_line(file, line_text, 1, line_text.length);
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

                        // The corner is the end point minus (2, 2). An end point at (10, 20) gives
                        // the corner (8, 18), and "8 18 4 4 rectfill" covers x 8..12 and y 18..22.
                        real_vectors$vector to = outlines.line_lists$current(outline).to;
                        real_vectors$vector offset = new real_vectors$vector();
                        offset.x = 2.0;
                        offset.y = 2.0;

                        byte[] corner = lines.postscript__2(real_vectors.Osubtract__4(to, offset));
                        byte[] rectfill = new byte[13];
                        " 4 4 rectfill".getBytes(0, 13, rectfill, 0);
                        byte[] rectfill_line = system$string_ops.str_concat(corner, 1, corner.length, rectfill, 1, 13);
                        ada$text_io.put_line(file, rectfill_line, 1, rectfill_line.length);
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

    /**
     * Output order: the EPS header line, the bounding box, %%EndComments, then the outlines in
     * list order, then the colour and paint command. Every outline adds to one path that is
     * painted once at the end.
     */
    public static void write__4(glyphs$glyph_record glyph, ada$text_io$text_afcb file, boolean debug) throws Throwable {
        __AR_eps$write__4 frame = new __AR_eps$write__4();
        try {
            glyphs$outline_lists$list_record outlines = null;
            outlines$line_lists$list_record outline = null;
            {

                real_vectors$box bounds = glyphs.get_bounds(glyph);
                byte[] header = new byte[23];
                "%!PS-Adobe-2.0 EPSF-2.0".getBytes(0, 23, header, 0);
                ada$text_io.put_line(file, header, 1, 23);
                byte[] bounding_box = new byte[15];
                "%%BoundingBox: ".getBytes(0, 15, bounding_box, 0);
                byte[] bottom_left = lines.postscript__2(real_vectors.get_bottom_left(bounds));
                byte[] space = new byte[1];
                " ".getBytes(0, 1, space, 0);
                byte[] top_right = lines.postscript__2(real_vectors.get_top_right(bounds));
                // The box is written as bottom-left then top-right. If postscript__2 gives "0 0"
                // and "20 30", the line is "%%BoundingBox: 0 0 20 30".
                byte[] bounding_box_line = system$string_ops_concat_4.str_concat_4(bounding_box, 1, 15, bottom_left, 1, bottom_left.length, space, 1, 1, top_right, 1, top_right.length);
                ada$text_io.put_line(file, bounding_box_line, 1, bounding_box_line.length);
                byte[] end_comments = new byte[13];
                "%%EndComments".getBytes(0, 13, end_comments, 0);
                ada$text_io.put_line(file, end_comments, 1, 13);
            }
            // rectfill paints at once, so in debug mode the end-point squares come out red. The
            // path built by the moveto lines is painted only by the final command, after the
            // colour is set back to black.
            if (debug) {
                byte[] red = new byte[17];
                "1 0 0 setrgbcolor".getBytes(0, 17, red, 0);
                ada$text_io.put_line(file, red, 1, 17);
            }

            outlines = glyphs.get_outlines(glyph);
            glyphs.outline_lists$reset(outlines);
            while (glyphs.outline_lists$next__2(outlines)) {
                outline = glyphs.outline_lists$current(outlines);
                write__3(outline, file, debug);
            }

            byte[] black = new byte[17];
            "0 0 0 setrgbcolor".getBytes(0, 17, black, 0);
            ada$text_io.put_line(file, black, 1, 17);
            // Debug output strokes the outlines instead of filling them. read__4 stops at either
            // keyword, so both forms can be read back.
            if (debug) {
                byte[] stroke = new byte[6];
                "stroke".getBytes(0, 6, stroke, 0);
                ada$text_io.put_line(file, stroke, 1, 6);
            } else {
                byte[] fill = new byte[4];
                "fill".getBytes(0, 4, fill, 0);
                ada$text_io.put_line(file, fill, 1, 4);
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
