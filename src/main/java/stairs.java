import jgnat.adalib.Acc;

// Removes the pixel stairs from the outlines of a glyph: a straight shorter than the step limit is a stair step
// and stands for its midpoint, a longer one for its two end points; the points are joined by straights.
public final class stairs {
	public static void _elabs() {
	}

	public static void _elabb() {
	}

	public static void remove_stairs(glyphs$glyph_record g, double step_limit) {
		glyphs$outline_lists$list_record outline_list = glyphs.get_outlines(g);
		glyphs.outline_lists$reset(outline_list);
		while (glyphs.outline_lists$next__2(outline_list)) {
			glyphs.outline_lists$update_current(outline_list,
					remove_stairs__2(glyphs.outline_lists$current(outline_list), step_limit));
		}
	}

	// The new outline of the points, closing where it begins
	public static outlines$line_lists$list_record remove_stairs__2(outlines$line_lists$list_record outline,
			double step_limit) {
		real_vectors$vector[] points = new real_vectors$vector[2 * outlines.line_lists$count(outline)];
		int first = 0;
		int last = 0;
		real_vectors$vector from = outlines.line_lists$last(outline).to;
		outlines.line_lists$reset(outline);
		while (outlines.line_lists$next__2(outline)) {
			lines$line_record line = outlines.line_lists$current(outline);
			if (line.length(from, 0) < step_limit) {
				last = add_point(points, last, real_vectors.Odivide__2(real_vectors.Oadd__4(from, line.to), 2.0));
			} else {
				last = add_point(points, last, from);
				last = add_point(points, last, line.to);
			}
			from = line.to;
		}
		// the outline is closed: its last points run on into its first ones
		while (last - first >= 3) {
			if (on_one_line(points[last - 2], points[last - 1], points[first])) {
				last--;
			} else if (on_one_line(points[last - 1], points[first], points[first + 1])) {
				first++;
			} else {
				break;
			}
		}
		Acc result = new Acc();
		result.all = outlines.empty_outline;
		for (int index = first + 1; index <= last; index++) {
			outlines.add_straight(result, points[index < last ? index : first]);
		}
		return (outlines$line_lists$list_record) result.all;
	}

	// Appends the point to points(0 .. count - 1), leaving out a point equal to the one before it and the middle one
	// of three points on one line; gives the new count
	public static int add_point(real_vectors$vector[] points, int count, real_vectors$vector point) {
		while (count >= 2 && on_one_line(points[count - 2], points[count - 1], point)) {
			count--;
		}
		if (count > 0 && points[count - 1].x == point.x && points[count - 1].y == point.y) {
			return count;
		}
		points[count] = point;
		return count + 1;
	}

	public static boolean on_one_line(real_vectors$vector a, real_vectors$vector b, real_vectors$vector c) {
		return (b.x - a.x) * (c.y - b.y) == (b.y - a.y) * (c.x - b.x);
	}
}
