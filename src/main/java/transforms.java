/*
 * Scales or translates a glyph by applying the operation to every line of every outline and then
 * adjusting the glyph's stored bounding box to match; each line changes in place through its own
 * scale or translate, called with form 0.
 */
import jgnat.adalib.constraint_error;

public final class transforms {
	public static void _elabs() {
	}

	// This procedure scales a glyph
	public static void scale(glyphs$glyph_record g, double factor)
	{
		glyphs$outline_lists$list_record Outlines = glyphs.get_outlines(g);
		real_vectors$box bounds = new real_vectors$box();
		glyphs.outline_lists$reset(Outlines);
		while (glyphs.outline_lists$next__2(Outlines)) {
			scale__2(
					glyphs.outline_lists$current(Outlines), factor);
		}
		// The old bounds are copied out before set_bounds gets the new corners; e.g. left 1,
		// bottom 2, right 3, top 4 with factor 2 become 2, 4, 6, 8.
		real_vectors$box._deep_copy(bounds,
				glyphs.get_bounds(g));
		glyphs.set_bounds(g, bounds.left * factor, bounds.bottom * factor,
				bounds.right * factor, bounds.top * factor);
	}

	// This procedure translates a glyph
	public static void translate(glyphs$glyph_record g,
			real_vectors$vector offset)
	{
		glyphs$outline_lists$list_record Outlines = glyphs.get_outlines(g);
		real_vectors$box bounds = new real_vectors$box();
		glyphs.outline_lists$reset(Outlines);
		while (glyphs.outline_lists$next__2(Outlines)) {
			translate__2(
					glyphs.outline_lists$current(Outlines), offset);
		}
		real_vectors$box._deep_copy(bounds,
				glyphs.get_bounds(g));
		// Offset x shifts left and right, offset y shifts bottom and top.
		glyphs.set_bounds(g, bounds.left + offset.x, bounds.bottom + offset.y,
				bounds.right + offset.x, bounds.top + offset.y);
	}

	public static void _elabb() {
	}

	public static void scale__2(outlines$line_lists$list_record Lines, double factor)
	{
		outlines.line_lists$reset(Lines);
		while (outlines.line_lists$next__2(Lines)) {
			lines$line_record line = outlines.line_lists$current(Lines);
			// A null list entry raises constraint_error, stopping the pass with earlier lines
			// already scaled.
			if (line == null) {
				throw new constraint_error("transforms.adb:19");
			}
			line.scale(factor, 0);
		}
	}

	public static void translate__2(outlines$line_lists$list_record Lines,
			real_vectors$vector offset)
	{
		outlines.line_lists$reset(Lines);
		while (outlines.line_lists$next__2(Lines)) {
			lines$line_record line = outlines.line_lists$current(Lines);
			if (line == null) {
				throw new constraint_error("transforms.adb:53");
			}
			line.translate(offset, 0);
		}
	}

	/*   END transforms*/
}
