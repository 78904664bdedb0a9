/*
 * Checks rendering in two ways. Whole pbm2glyph and glyph2pgm runs have their PGM turned into rows
 * of '#', '.' and '+'. Glyphs built point by point go straight to render_glyphs.render at staff
 * height 400, where one unit is one pixel, so the grays can be worked out by hand.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import jgnat.adalib.Acc;
import org.junit.BeforeClass;
import org.junit.Test;

// glyph2pgm renders the glyph that pbm2glyph made back to a gray image, sampling anti_alias x anti_alias points a pixel
public class RenderTest {
    /**
     * A 12 by 6 picture: a ring around one white pixel and a solid block, with a white border all
     * round.
     */
    static final String[] PICTURE = {
        "............",
        ".###........",
        ".#.#..####..",
        ".###..####..",
        ".......##...",
        "............"};

    @BeforeClass
    public static void elaborate() throws Throwable {
        ada_glyph2pgm.adainit();
    }

    // The PGM's pixels, a row of 0 (black) and 255 as '#' and '.', any other gray as '+'
    static String[] pixels(Run pgm, int width, int height) {
        // The header must match exactly and be followed by one byte a pixel. Rows come in the
        // order the PGM stores them, top row first.
        String header = "P5 " + width + " " + height + " 255\n";
        assertEquals(header, new String(pgm.output, 0, header.length(), java.nio.charset.StandardCharsets.ISO_8859_1));
        assertEquals(header.length() + width * height, pgm.output.length);
        String[] rows = new String[height];
        for (int y = 0; y < height; y++) {
            StringBuilder row = new StringBuilder();
            for (int x = 0; x < width; x++) {
                int value = pgm.output[header.length() + y * width + x] & 255;
                row.append(value == 0 ? '#' : value == 255 ? '.' : '+');
            }
            rows[y] = row.toString();
        }
        return rows;
    }

    @Test
    public void pixelOutlinesRenderBackToThePicture() throws Exception {
        // With -p at height 40 the picture comes back pixel for pixel. At 80 each pixel becomes a
        // 2 by 2 block of the same gray, with no '+' along the straight edges.
        Run eps = Run.ok(Run.pbm(PICTURE), "pbm2glyph", "-q", "-p", "40", "5", "3");
        assertArrayEquals(PICTURE, pixels(Run.ok(eps.output, "glyph2pgm", "-q", "40"), 12, 6));
        String[] twice = pixels(Run.ok(eps.output, "glyph2pgm", "-q", "80"), 24, 12);
        for (int y = 0; y < 12; y++) {
            for (int x = 0; x < 24; x++) {
                assertEquals(PICTURE[y / 2].charAt(x / 2), twice[y].charAt(x));
            }
        }
    }

    // Curves keep black inside and white outside, gray only along the edges
    @Test
    public void curvesRenderGrayOnlyAlongTheEdges() throws Exception {
        // A disc of radius 6.5 around (7.5, 7.5). After curve fitting, pixels within 4.5 of the
        // centre must be black and those beyond 7.5 white; the band marked '?' may take any gray.
        String[] picture = new String[16];
        String[] expected = new String[16];
        for (int y = 0; y < 16; y++) {
            StringBuilder row = new StringBuilder();
            StringBuilder rendered = new StringBuilder();
            for (int x = 0; x < 16; x++) {
                double distance = Math.hypot(x - 7.5, y - 7.5);
                row.append(distance <= 6.5 ? '#' : '.');
                rendered.append(distance < 4.5 ? '#' : distance > 7.5 ? '.' : '?');
            }
            picture[y] = row.toString();
            expected[y] = rendered.toString();
        }
        Run eps = Run.ok(Run.pbm(picture), "pbm2glyph", "-q", "40", "8", "8");
        Run pgm = Run.ok(eps.output, "glyph2pgm", "40");
        assertTrue(pgm.error.endsWith("glyph2pgm: writing PGM to standard output\nglyph2pgm: finished successfully\n"));
        String[] rendered = pixels(pgm, 16, 16);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                assertTrue(x + "," + y + "\n" + String.join("\n", rendered),
                        expected[y].charAt(x) == '?' || expected[y].charAt(x) == rendered[y].charAt(x));
            }
        }
    }

    // A glyph of one unit a pixel, of outlines given as x y pairs; a pair of NaN makes the next three points a cubic
    static glyphs$glyph_record glyph(double[]... outlines_points) throws Throwable {
        // The bounds run 0 .. 8 each way, and each straight or cubic is added to the outline in
        // order.
        glyphs$glyph_record glyph = glyphs.create(new byte[0], 1, 0);
        glyphs.set_bounds(glyph, 0, 0, 8, 8);
        for (double[] points : outlines_points) {
            Acc outline = new Acc();
            for (int index = 0; index < points.length; index += 2) {
                if (Double.isNaN(points[index])) {
                    outlines.add_cubic(outline, point(points, index + 2), point(points, index + 4), point(points, index + 6));
                    // Together with the loop's own step of 2, this passes over the NaN pair and
                    // the cubic's three points.
                    index += 6;
                } else {
                    outlines.add_straight(outline, point(points, index));
                }
            }
            glyphs.add_outline(glyph, (outlines$line_lists$list_record) outline.all);
        }
        return glyph;
    }

    static real_vectors$vector point(double[] points, int index) {
        real_vectors$vector result = new real_vectors$vector();
        result.x = points[index];
        result.y = points[index + 1];
        return result;
    }

    static int gray(glyph_images$glyph_image_record image, int x, int y) {
        return image.pixels[y][x] & 255;
    }

    @Test
    public void sizeAndCenterFollowTheBoundsAndScale() throws Throwable {
        // The y scale is 40 / 400 = 0.1 and the x scale, with aspect 2, is 0.2. The width
        // 200.00001 gives 40.000002 pixels; the thousandth taken off before rounding up keeps that
        // at 40, not 41. The centre is round(10.000002) = 10 and round(3) = 3.
        glyphs$glyph_record glyph = glyphs.create(new byte[0], 1, 0);
        glyphs.set_bounds(glyph, -50.00001, -30, 150, 70);
        glyph_images$glyph_image_record image = glyphs.get_image(glyph, 40, 2.0, 4);
        assertEquals("40x10 at 10,3", image.width + "x" + image.height + " at " + image.center.x + "," + image.center.y);
        assertEquals("40.0 2.0 4", image.zoom + " " + image.aspect_ratio + " " + image.anti_alias);
        assertEquals(255, gray(image, 39, 9));
    }

    // Overlapping outlines that turn the same way stay black where they overlap; one that turns the other way is a hole
    @Test
    public void theWindingDecidesWhatIsBlack() throws Throwable {
        // Two counter-clockwise squares, x 0 .. 4 and 2 .. 6, and a clockwise one at x 1 .. 2.
        // Along row 1 the winding is 1, then 0, 2, 2, 1, 1, 0, 0, which gives the grays below.
        glyph_images$glyph_image_record image = render_glyphs.render(glyph(
                new double[] {4, 0, 4, 4, 0, 4, 0, 0},
                new double[] {6, 0, 6, 4, 2, 4, 2, 0},
                new double[] {1, 1, 1, 2, 2, 2, 2, 1}), 400, 1.0, 4);
        int[] row = new int[8];
        for (int x = 0; x < 8; x++) {
            row[x] = gray(image, x, 1);
        }
        assertEquals("[0, 255, 0, 0, 0, 0, 255, 255]", Arrays.toString(row));
    }

    @Test
    public void anEdgePixelIsGrayAsFarAsItIsCovered() throws Throwable {
        // Of pixel (0, 0)'s 4 by 4 samples, the rows at y 0.125 and 0.375 are covered, 8 of 16.
        // 255 − 127.5 rounds to 128.
        glyph_images$glyph_image_record image = render_glyphs.render(glyph(
                new double[] {1, 0, 1, 0.5, 0, 0.5, 0, 0}), 400, 1.0, 4);
        assertEquals(128, gray(image, 0, 0));
        assertEquals(255, gray(image, 0, 1));
    }

    // A cubic from (8, 0) to (0, 0) bulging up to y = 6 covers what its chord would not
    @Test
    public void aCubicIsFollowed() throws Throwable {
        // The cubic has y = 24t(1 − t). Near y 4.1 it passes x ≈ 1, so pixel (0, 4)'s samples lie
        // outside, and pixel (4, 6) lies above its top.
        glyph_images$glyph_image_record image = render_glyphs.render(glyph(
                new double[] {8, 0, Double.NaN, 0, 8, 8, 0, 8, 0, 0}), 400, 1.0, 4);
        assertEquals(0, gray(image, 4, 4));
        assertEquals(255, gray(image, 4, 6));
        assertEquals(255, gray(image, 0, 4));
    }
}
