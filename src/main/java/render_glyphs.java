import jgnat.adalib.Acc;

// Renders a glyph to an anti-aliased gray image. The staff height of a glyph is 400 units; each pixel is sampled at the
// centres of its anti_alias x anti_alias sub-pixels, and a sample point is covered where the outlines wind around it
// (PostScript's nonzero fill).
public final class render_glyphs {
	public static void _elabs() {
	}

	public static void _elabb() {
	}

	// Pixels in a length of glyph units, rounded up; a fraction under a thousandth counts as none
	public static int pixels(double length) {
		return Math.max(0, (int) Math.ceil(length - 0.001));
	}

	public static glyph_images$glyph_image_record render(glyphs$glyph_record glyph, double staff_height,
			double aspect_ratio, int anti_alias) {
		real_vectors$vector scale = new real_vectors$vector();
		scale.y = staff_height / 400.0;
		scale.x = scale.y * aspect_ratio;
		real_vectors$box bounds = glyphs.get_bounds(glyph);
		glyph_images$glyph_image_record image = new glyph_images$glyph_image_record();
		glyph_images._init_proc(image, pixels(real_vectors.get_width(bounds) * scale.x),
				pixels(real_vectors.get_height(bounds) * scale.y));
		image.zoom = staff_height;
		image.aspect_ratio = aspect_ratio;
		image.anti_alias = anti_alias;
		image.center.x = (int) Math.round(-bounds.left * scale.x);
		image.center.y = (int) Math.round(-bounds.bottom * scale.y);
		glyphs$outline_lists$list_record outline_list = glyphs.get_outlines(glyph);
		Acc heap = new Acc();
		heap.all = intersection_heaps.empty_heap;
		int[] covered = new int[image.width];
		for (int row = 0; row < image.height; row++) {
			java.util.Arrays.fill(covered, 0);
			for (int sample_row = 0; sample_row < anti_alias; sample_row++) {
				// the sample points of this row, in glyph units
				double y = bounds.bottom + (row + (sample_row + 0.5) / anti_alias) / scale.y;
				glyphs.outline_lists$reset(outline_list);
				while (glyphs.outline_lists$next__2(outline_list)) {
					add_intersections(heap, glyphs.outline_lists$current(outline_list), y, scale);
				}
				cover(heap, covered, anti_alias, bounds.left * scale.x);
			}
			for (int column = 0; column < image.width; column++) {
				image.pixels[row][column] = (byte) Math.round(255.0 - 255.0 * covered[column] / (anti_alias * anti_alias));
			}
		}
		return image;
	}

	// Adds the crossings of the outline with the line at height y to the heap, their x in pixels from the glyph's origin;
	// a straight is followed exactly, a cubic as a chain of straights no longer than a pixel
	public static void add_intersections(Acc heap, outlines$line_lists$list_record outline, double y,
			real_vectors$vector scale) {
		real_vectors$vector from = outlines.line_lists$last(outline).to;
		outlines.line_lists$reset(outline);
		while (outlines.line_lists$next__2(outline)) {
			lines$line_record line = outlines.line_lists$current(outline);
			int parts = 1;
			if (line instanceof cubics$cubic_record) {
				cubics$cubic_record cubic = (cubics$cubic_record) line;
				double control_length = real_vectors.Oabs(real_vectors.Omultiply__2(scale, real_vectors.Osubtract__4(cubic.control_a, from)))
						+ real_vectors.Oabs(real_vectors.Omultiply__2(scale, real_vectors.Osubtract__4(cubic.control_b, cubic.control_a)))
						+ real_vectors.Oabs(real_vectors.Omultiply__2(scale, real_vectors.Osubtract__4(cubic.to, cubic.control_b)));
				parts = Math.max(1, (int) Math.ceil(control_length));
			}
			real_vectors$vector start = from;
			for (int part = 1; part <= parts; part++) {
				real_vectors$vector end = part == parts ? line.to : line.way_point(from, (double) part / parts, 0);
				add_intersection(heap, start, end, y, scale.x);
				start = end;
			}
			from = line.to;
		}
	}

	// An edge crosses the line where one end lies on or below it and the other above; going down, black is on its right
	public static void add_intersection(Acc heap, real_vectors$vector a, real_vectors$vector b, double y, double scale_x) {
		if ((a.y <= y) != (b.y <= y)) {
			intersections$intersection crossing = new intersections$intersection();
			crossing.x = (a.x + (y - a.y) * (b.x - a.x) / (b.y - a.y)) * scale_x;
			crossing.white_to_black = b.y < a.y;
			intersection_heaps.insert(heap, crossing);
		}
	}

	// Takes the crossings out of the heap in x order and counts the covered sample points of each pixel; left is the
	// image's left edge in pixels from the glyph's origin
	public static void cover(Acc heap, int[] covered, int anti_alias, double left) {
		int winding = 0;
		double from = 0.0;
		while (intersection_heaps.count((intersection_heaps$heap_record) heap.all) > 0) {
			intersections$intersection crossing = intersection_heaps.extract((intersection_heaps$heap_record) heap.all);
			double to = crossing.x - left;
			if (winding != 0) {
				// the sample points from .. to, at the sub-pixel centres (column + 0.5) / anti_alias
				int first = Math.max(0, (int) Math.ceil(from * anti_alias - 0.5));
				int last = Math.min(covered.length * anti_alias, (int) Math.ceil(to * anti_alias - 0.5));
				for (int sample = first; sample < last; sample++) {
					covered[sample / anti_alias]++;
				}
			}
			winding += crossing.white_to_black ? 1 : -1;
			from = to;
		}
	}
}
