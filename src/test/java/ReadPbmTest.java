/*
 * Runs pbm2glyph on small pictures and compares the whole EPS text. These tests therefore fix the
 * order of the outlines, the corner each one starts at, and how runs of edges merge into single
 * lines.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// pbm2glyph traces the PBM on standard input into outlines along the pixel edges, black on their left
public class ReadPbmTest {
    static final String HEADER = "%!PS-Adobe-2.0 EPSF-2.0\n";
    static final String FOOTER = "0 0 0 setrgbcolor\nfill\n";

    /**
     * Height 400 and the centre 0, rows.length make the coordinates pixel corners, with y counted
     * up from the bottom row.
     */
    static String trace(String... rows) throws Exception {
        return Run.ok(Run.pbm(rows), "pbm2glyph", "-q", "-p", "400", "0", "" + rows.length).text();
    }

    // The rectangle lies in the top rows; the ring runs counter-clockwise, its hole clockwise; a run of edges is one lineto
    @Test
    public void tracesARectangleAndARing() throws Exception {
        // Outlines come in the order of their lowest, then leftmost corner: the ring at (6, 1),
        // its hole at (7, 2), the rectangle at (0, 4).
        assertEquals(HEADER + "%%BoundingBox: 0 0 11 6\n%%EndComments\n"
                + "6 1 moveto\n11 1 lineto\n11 5 lineto\n6 5 lineto\n6 1 lineto\n"
                + "7 2 moveto\n7 4 lineto\n10 4 lineto\n10 2 lineto\n7 2 lineto\n"
                + "0 4 moveto\n5 4 lineto\n5 6 lineto\n0 6 lineto\n0 4 lineto\n" + FOOTER,
                trace("#####......",
                      "#####.#####",
                      "......#...#",
                      "......#...#",
                      "......#####",
                      "..........."));
    }

    @Test
    public void pixelsTouchingAtACornerAreSeparateOutlines() throws Exception {
        // The bottom-right pixel is traced first, from (1, 0). At the shared corner (1, 1) each
        // outline turns back into its own pixel.
        assertEquals(HEADER + "%%BoundingBox: 0 0 2 2\n%%EndComments\n"
                + "1 0 moveto\n2 0 lineto\n2 1 lineto\n1 1 lineto\n1 0 lineto\n"
                + "0 1 moveto\n1 1 lineto\n1 2 lineto\n0 2 lineto\n0 1 lineto\n" + FOOTER,
                trace("#.", ".#"));
    }

    @Test
    public void aWhitePictureHasNoOutline() throws Exception {
        // An all-white picture is an error, with status 1 and nothing written.
        Run run = new Run(Run.pbm("...", "..."), "pbm2glyph", "40", "1", "1");
        assertEquals(1, run.status);
        assertTrue(run.error.endsWith("pbm2glyph: no black pixels found\n"));
        assertEquals(0, run.output.length);
    }

    @Test
    public void aPgmIsNoPbm() throws Exception {
        // A P5 magic number is refused; any nonzero status passes.
        Run run = new Run(Run.bytes("P5\n1 1\n255\n\0"), "pbm2glyph", "40", "1", "1");
        assertNotEquals(0, run.status);
        assertTrue(run.error, run.error.contains("not a PBM file: expected \"P4\" but found \"P5\""));
    }
}
