/*
 * Runs pbm2glyph and glyph2pgm as whole programs through Run to check help, exit status and error
 * text. It then calls eps, pgm and pipes directly on temporary files and shell commands, after
 * adainit.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import jgnat.adalib.Acc;
import jgnat.adalib.system$stream_attributes;
import org.junit.BeforeClass;
import org.junit.Test;

// Both programs start, answer --help and their argument errors; the units' calls on named files and commands work
public class ProgramsTest {
    /**
     * A picture of 2 by 2 black pixels, which traces to one square.
     */
    static final byte[] SQUARE = Run.pbm("##", "##");

    @BeforeClass
    public static void elaborate() throws Throwable {
        ada_glyph2pgm.adainit();
    }

    @Test
    public void helpWritesTheUsageAndExitsZero() throws Exception {
        // --help takes effect even between positional arguments and with empty input.
        Run pbm2glyph = Run.ok(new byte[0], "pbm2glyph", "40", "--help", "1");
        assertTrue(pbm2glyph.text().startsWith("Usage: pbm2glyph [options] <height> <cx> <cy>\n"
                + "Read a PBM (Portable Bitmap) from standard input.\n"));
        assertTrue(pbm2glyph.text().endsWith("-d, --debug     Add debugging markers in EPS output.\n"
                + "-q, --quiet     Don't write progress messages.\n-h, --help      Write this help.\n"));
        assertTrue(Run.ok(new byte[0], "glyph2pgm", "-h").text().startsWith("Usage: glyph2pgm [options] <height>\n"));
    }

    @Test
    public void anInvalidOptionExitsOne() throws Exception {
        // An unknown option gives status 1, two error lines and no output. The -s option, which
        // pbm2glyph takes, is unknown to glyph2pgm.
        Run run = new Run(SQUARE, "pbm2glyph", "-x", "40", "1", "1");
        assertEquals(1, run.status);
        assertEquals("pbm2glyph: invalid option -x\npbm2glyph: try 'pbm2glyph --help' for more information.\n", run.error);
        assertEquals(0, run.output.length);
        assertEquals(1, new Run(new byte[0], "glyph2pgm", "-s", "40").status);
    }

    @Test
    public void tooFewArgumentsExitOne() throws Exception {
        // pbm2glyph needs height, cx and cy, so two arguments are too few; glyph2pgm needs its
        // height.
        Run pbm2glyph = new Run(SQUARE, "pbm2glyph", "40", "1");
        assertEquals(1, pbm2glyph.status);
        assertTrue(pbm2glyph.error.startsWith("pbm2glyph: too few arguments\n"));
        Run glyph2pgm = new Run(new byte[0], "glyph2pgm");
        assertEquals(1, glyph2pgm.status);
        assertTrue(glyph2pgm.error.startsWith("glyph2pgm: too few arguments\n"));
    }

    @Test
    public void quietSilencesTheMessages() throws Exception {
        // With -q, standard error stays empty and standard output is unchanged; glyph2pgm takes
        // the long form --quiet.
        Run talking = Run.ok(SQUARE, "pbm2glyph", "-p", "400", "0", "2");
        assertTrue(talking.error.endsWith("pbm2glyph: writing EPS to standard output\npbm2glyph: finished successfully\n"));
        Run quiet = Run.ok(SQUARE, "pbm2glyph", "-q", "-p", "400", "0", "2");
        assertEquals("", quiet.error);
        assertEquals(talking.text(), quiet.text());
        assertEquals("", Run.ok(quiet.output, "glyph2pgm", "--quiet", "400").error);
    }

    @Test
    public void epsAndPgmWriteAndReadNamedFiles() throws Throwable {
        // The outline is a single straight to the origin. The writer moves to the outline's last
        // point and then draws each line, so the text reads 0 0 moveto, 0 0 lineto. The bounds
        // lose their trailing zeros.
        glyphs$glyph_record glyph = glyphs.create(new byte[0], 1, 0);
        glyphs.set_bounds(glyph, -1, 0, 2, 1.5);
        Acc outline = new Acc();
        outlines.add_straight(outline, new real_vectors$vector());
        glyphs.add_outline(glyph, (outlines$line_lists$list_record) outline.all);
        File eps_file = Run.temporary(".eps", "");
        byte[] name = Run.bytes(eps_file.getPath());
        eps.write(glyph, name, 1, name.length, false);
        assertEquals("%!PS-Adobe-2.0 EPSF-2.0\n%%BoundingBox: -1 0 2 1.5\n%%EndComments\n0 0 moveto\n0 0 lineto\n"
                + "0 0 0 setrgbcolor\nfill\n", Files.readString(eps_file.toPath()));

        // The image is 2 wide and 3 high. The bytes 7 0, 0 0, 0 255 are rows 2, 1 and 0, so
        // pixels[0] is written last, and read__2 restores the order.
        gray_images$gray_image_record image = new gray_images$gray_image_record();
        gray_images._init_proc(image, 2, 3);
        image.pixels[0][1] = (byte) 255;
        image.pixels[2][0] = 7;
        File pgm_file = Run.temporary(".pgm", "");
        name = Run.bytes(pgm_file.getPath());
        pgm.write__2(name, 1, name.length, image);
        assertArrayEquals(Run.bytes("P5 2 3 255\n\7\0\0\0\0\377"), Files.readAllBytes(pgm_file.toPath()));
        assertArrayEquals(image.pixels, pgm.read__2(name, 1, name.length).pixels);
    }

    @Test
    public void pipesRunCommands() throws Throwable {
        // A mode of 1 writes to the command's standard input and 0 reads its output; the file is
        // checked only after pipes.close.
        File file = Run.temporary(".txt", "");
        byte[] command = Run.bytes("cat > " + file.getPath());
        Acc writing = new Acc();
        writing.all = pipes.execute(command, 1, command.length, 1);
        system$stream_attributes.w_c((pipes$pipe_stream) writing.all, (byte) 'o');
        system$stream_attributes.w_c((pipes$pipe_stream) writing.all, (byte) 'k');
        pipes.close(writing);
        assertEquals("ok", Files.readString(file.toPath()));

        // printf puts a header for a 2 by 1 PGM in front of the bytes ok, so the image has one row
        // holding exactly those bytes.
        command = Run.bytes("printf 'P5 2 1 255 '; cat " + file.getPath());
        Acc reading = new Acc();
        reading.all = pipes.execute(command, 1, command.length, 0);
        assertArrayEquals(new byte[][] {Run.bytes("ok")}, pgm.read((pipes$pipe_stream) reading.all).pixels);
        pipes.close(reading);
    }
}
