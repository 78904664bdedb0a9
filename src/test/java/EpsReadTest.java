/*
 * Writes EPS text to a temporary file, reads it into a glyph with eps.read, writes that glyph out
 * again and compares the two texts. Output of pbm2glyph in several modes supplies realistic input,
 * and a hand-written file shows which PostScript lines are kept and which are passed over.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

// Reading an EPS takes back the bounding box and the outlines that eps.write writes
public class EpsReadTest {
    /**
     * Runs once, before any test calls a unit: adainit comes first, and messages.quiet is set
     * before the units run.
     */
    @BeforeClass
    public static void elaborate() throws Throwable {
        ada_glyph2pgm.adainit();
        messages.quiet = true;
    }

    /**
     * The file name goes over as bytes with its first and last index, 1 and its length.
     */
    static glyphs$glyph_record read(String text) throws Throwable {
        byte[] name = Run.bytes(Run.temporary(".eps", text).getPath());
        return eps.read(name, 1, name.length);
    }

    /**
     * Writes into an empty temporary file and hands back its whole text, so a test can compare
     * what eps.write produced character for character.
     */
    static String write(glyphs$glyph_record glyph) throws Throwable {
        File file = Run.temporary(".eps", "");
        byte[] name = Run.bytes(file.getPath());
        eps.write(glyph, name, 1, name.length, false);
        return Files.readString(file.toPath());
    }

    /**
     * The ring, a 7-row picture with a hole, has outlines that turn both ways. The -d run adds
     * debugging markers, yet reading it back must give the plain curves text, so the reader has to
     * drop them.
     */
    @Test
    public void whatPbm2glyphWritesReadsBackToTheSameText() throws Throwable {
        byte[] ring = Run.pbm("..####..", ".######.", "###..###", "##....##", "###..###", ".######.", "..####..");
        String curves = Run.ok(ring, "pbm2glyph", "-q", "40", "4", "3").text();
        for (String mode : new String[] {"-s", "-p"}) {
            String text = Run.ok(ring, "pbm2glyph", "-q", mode, "40", "4", "3").text();
            assertEquals(text, write(read(text)));
        }
        assertEquals(curves, write(read(curves)));
        assertEquals(curves, write(read(Run.ok(ring, "pbm2glyph", "-q", "-d", "40", "4", "3").text())));
    }

    @Test
    public void readsTheBoundsLinetoAndCurvetoAndPassesOverDebugLines() throws Throwable {
        // The rectfill, setrgbcolor and stroke lines are passed over. Only the lineto and the
        // curveto become lines, since the moveto only gives the start, and the text written back
        // ends in a black fill. The bounding box is written as it was read, .25 included.
        glyphs$glyph_record glyph = read("%!PS-Adobe-2.0 EPSF-2.0\n%%BoundingBox: -12.5 -3 .25 40\n%%EndComments\n"
                + "1 0 0 setrgbcolor\n-12.5 -3 moveto\n.25 -3 lineto\n-1.75 -5 4 4 rectfill\n"
                + "0 40 -12.5 40.5 -12.5 -3 curveto\n-14.5 -5 4 4 rectfill\n0 0 0 setrgbcolor\nstroke\n");
        real_vectors$box bounds = glyphs.get_bounds(glyph);
        assertEquals("-12.5 -3.0 0.25 40.0", bounds.left + " " + bounds.bottom + " " + bounds.right + " " + bounds.top);
        outlines$line_lists$list_record outline = glyphs.outline_lists$first(glyphs.get_outlines(glyph));
        assertEquals(2, outlines.line_lists$count(outline));
        cubics$cubic_record cubic = (cubics$cubic_record) outlines.line_lists$last(outline);
        assertEquals("0.0 40.0 -12.5 40.5", cubic.control_a.x + " " + cubic.control_a.y + " " + cubic.control_b.x + " "
                + cubic.control_b.y);
        assertEquals("%!PS-Adobe-2.0 EPSF-2.0\n%%BoundingBox: -12.5 -3 .25 40\n%%EndComments\n-12.5 -3 moveto\n"
                + ".25 -3 lineto\n0 40 -12.5 40.5 -12.5 -3 curveto\n0 0 0 setrgbcolor\nfill\n", write(glyph));
    }

    @Test
    public void standardInputThatEndsBeforeTheFillReadsAsAFileDoes() throws Exception {
        // The same square, with and without a closing fill, must render to the same PGM bytes from
        // standard input.
        String square = "%%BoundingBox: 0 0 400 400\n0 0 moveto\n400 0 lineto\n400 400 lineto\n0 400 lineto\n0 0 lineto\n";
        assertArrayEquals(Run.ok(Run.bytes(square + "fill\n"), "glyph2pgm", "-q", "40").output,
                Run.ok(Run.bytes(square), "glyph2pgm", "-q", "40").output);
    }
}
