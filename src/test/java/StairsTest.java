/*
 * Checks the stair removal from two sides. pbm2glyph is run through Run on small PBM images, and
 * its EPS output or standard error is compared. stairs.remove_stairs__2 is also called directly on
 * outlines that outline builds through outlines.add_straight; ends then reads those outlines back
 * with the line_lists iteration calls.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jgnat.adalib.Acc;
import org.junit.Test;

// Unless -p is given, pbm2glyph removes the pixel stairs from the traced outlines
public class StairsTest {
    @Test
    public void stairsBecomeOneSlantedStraightAndARectangleKeepsItsCorners() throws Exception {
        // The output's y runs upward from the image bottom: the 4-by-3 block in image rows 1 to 3
        // of 6 becomes the rectangle 7,2 to 11,5, and the staircase triangle becomes the single
        // slanted edge 5,1.5 to .5,6.
        Run run = Run.ok(Run.pbm("#...........",
                                 "##.....####.",
                                 "###....####.",
                                 "####...####.",
                                 "#####.......",
                                 "............"), "pbm2glyph", "-q", "-s", "400", "0", "6");
        assertEquals("%!PS-Adobe-2.0 EPSF-2.0\n%%BoundingBox: 0 0 12 6\n%%EndComments\n"
                + "0 1 moveto\n5 1 lineto\n5 1.5 lineto\n.5 6 lineto\n0 6 lineto\n0 1 lineto\n"
                + "7 2 moveto\n11 2 lineto\n11 5 lineto\n7 5 lineto\n7 2 lineto\n"
                + "0 0 0 setrgbcolor\nfill\n", run.text());
    }

    @Test
    public void theDefaultModeMakesCurves() throws Exception {
        // A pixel is black where its centre (x - 9.5, y - 9.5) lies within distance 9 of the image
        // centre, giving a 20-by-20 disc.
        String[] disc = new String[20];
        for (int y = 0; y < 20; y++) {
            StringBuilder row = new StringBuilder();
            for (int x = 0; x < 20; x++) {
                row.append((x - 9.5) * (x - 9.5) + (y - 9.5) * (y - 9.5) <= 81 ? '#' : '.');
            }
            disc[y] = row.toString();
        }
        Run run = Run.ok(Run.pbm(disc), "pbm2glyph", "400", "10", "10");
        assertTrue(run.text(), run.text().contains(" curveto\n"));
        assertTrue(run.error.endsWith("pbm2glyph: making cubic bezier curves\npbm2glyph: translating to center\n"
                + "pbm2glyph: scaling to interline space\npbm2glyph: writing EPS to standard output\n"
                + "pbm2glyph: finished successfully\n"));
    }

    static outlines$line_lists$list_record outline(double... points) {
        // The same Acc is passed to every add_straight call, so its all field carries the list
        // from one call to the next and finally holds the finished outline.
        Acc outline = new Acc();
        for (int index = 0; index < points.length; index += 2) {
            real_vectors$vector to = new real_vectors$vector();
            to.x = points[index];
            to.y = points[index + 1];
            outlines.add_straight(outline, to);
        }
        return (outlines$line_lists$list_record) outline.all;
    }

    static String ends(outlines$line_lists$list_record outline) {
        StringBuilder result = new StringBuilder();
        // reset comes first, and then next__2 advances once per straight until it gives false;
        // each straight's end point is appended.
        outlines.line_lists$reset(outline);
        while (outlines.line_lists$next__2(outline)) {
            real_vectors$vector to = outlines.line_lists$current(outline).to;
            result.append(" ").append(to.x).append(",").append(to.y);
        }
        return result.toString();
    }

    // A short straight gives its midpoint, a long one its two ends; the last straight closes on the first point
    @Test
    public void shortStraightsGiveTheirMidpoints() {
        // With limit 2.5, the straights ending at 4,2, 0,0 and 2,0 and the closing one back to 4,0
        // are all 2 long, so each gives its midpoint: 4,1, 0,1, 1,0 and 3,0. The straight from 4,2
        // to 0,2 is 4 long, so it keeps both ends.
        assertEquals(" 4.0,1.0 4.0,2.0 0.0,2.0 0.0,1.0 1.0,0.0 3.0,0.0",
                ends(stairs.remove_stairs__2(outline(4, 0, 4, 2, 0, 2, 0, 0, 2, 0), 2.5)));
    }

    // Points on one line give one straight, also where the outline closes; a repeated point is left out
    @Test
    public void pointsOnOneLineGiveOneStraight() {
        // 4,0, 4,1 and 4,2 all lie on x = 4, so they give one straight ending at 4,2. 0,0, 2,0 and
        // the closing point 4,0 all lie on y = 0, so they give one straight ending at 4,0.
        assertEquals(" 4.0,2.0 0.0,2.0 0.0,0.0 4.0,0.0",
                ends(stairs.remove_stairs__2(outline(4, 0, 4, 1, 4, 2, 0, 2, 0, 0, 2, 0), 1.0)));
    }
}
