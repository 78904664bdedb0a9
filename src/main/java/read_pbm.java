import jgnat.adalib.Acc;
import jgnat.adalib.Int;

// Traces a PBM bitmap into a glyph: one unit a pixel, x to the right, y upward from the bottom edge.
// Each boundary between black and white pixels becomes one closed outline that follows the pixel edges
// with black on its left: outer boundaries run counter-clockwise, the boundaries of holes clockwise.
public final class read_pbm {
	// The directions of pixel edges, counter-clockwise: east, north, west, south
	public static final int[] step_x = {1, 0, -1, 0};
	public static final int[] step_y = {0, 1, 0, -1};

	public static void _elabs() {
	}

	public static void _elabb() {
	}

	public static glyphs$glyph_record read_current_input() throws Throwable {
		pipes$pipe_stream stream = pipes.std_in();
		Int width_out = new Int();
		Int height_out = new Int();
		pbm.read_header(stream, width_out, height_out);
		int width = width_out.all;
		int height = height_out.all;
		// black[y][x] is the pixel between x and x + 1, y and y + 1; the first row read is the top one
		boolean[][] black = new boolean[height][width];
		pbm$bit_buffer_record row = pbm.create((width + 7) / 8);
		for (int y = height - 1; y >= 0; y--) {
			pbm.read_row(stream, row);
			for (int x = 0; x < width; x++) {
				black[y][x] = pbm.read_pixel(row);
			}
		}
		byte[] name = new byte[0];
		glyphs$glyph_record result = glyphs.create(name, 1, 0);
		glyphs.set_bounds(result, 0.0, 0.0, width, height);
		// edges[y][x] holds a bit for each direction in which a boundary edge leaves the corner (x, y)
		int[][] edges = new int[height + 1][width + 1];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (black[y][x]) {
					if (!is_black(black, x, y - 1)) {
						edges[y][x] |= 1;
					}
					if (!is_black(black, x + 1, y)) {
						edges[y][x + 1] |= 2;
					}
					if (!is_black(black, x, y + 1)) {
						edges[y + 1][x + 1] |= 4;
					}
					if (!is_black(black, x - 1, y)) {
						edges[y + 1][x] |= 8;
					}
				}
			}
		}
		// The lowest, then leftmost corner left on a boundary is a corner of its outline
		for (int y = 0; y <= height; y++) {
			for (int x = 0; x <= width; x++) {
				while (edges[y][x] != 0) {
					glyphs.add_outline(result, trace(edges, x, y));
				}
			}
		}
		return result;
	}

	public static boolean is_black(boolean[][] black, int x, int y) {
		return y >= 0 && y < black.length && x >= 0 && x < black[y].length && black[y][x];
	}

	// Follows the boundary edges from the corner (x, y) back to it, taking each edge away; at a corner where two
	// boundaries meet it turns left, so that pixels touching only at a corner stay in separate outlines.
	// Edges that run on in one direction make one straight.
	public static outlines$line_lists$list_record trace(int[][] edges, int x, int y) {
		Acc outline = new Acc();
		outline.all = outlines.empty_outline;
		int direction = 0;
		while ((edges[y][x] & (1 << direction)) == 0) {
			direction++;
		}
		while (true) {
			edges[y][x] &= ~(1 << direction);
			x += step_x[direction];
			y += step_y[direction];
			int next = -1;
			for (int turn = 1; turn >= -1 && next < 0; turn--) {
				int candidate = (direction + turn + 4) % 4;
				if ((edges[y][x] & (1 << candidate)) != 0) {
					next = candidate;
				}
			}
			if (next != direction) {
				real_vectors$vector corner = new real_vectors$vector();
				corner.x = x;
				corner.y = y;
				outlines.add_straight(outline, corner);
			}
			if (next < 0) {
				return (outlines$line_lists$list_record) outline.all;
			}
			direction = next;
		}
	}
}
