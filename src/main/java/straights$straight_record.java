/*
 * Represents a straight line segment as a kind of line. The caller supplies the start point, and
 * the end point is held in the field to, with the length cached after first use. Each instance
 * method forwards to a static $ND counterpart that takes the object as Self, so the geometry and
 * the copy, stream, equality and assignment helpers each have one body. Scaling and translating
 * rewrite to in place, and scaling keeps the cached length in step. Copying and streaming hand the
 * inherited line part to the line record's own methods.
 */
import java.io.IOException;
import java.io.Serializable;

import jgnat.adalib.GNAT_libc;
import jgnat.adalib.ada$streams$root_stream_type;
import jgnat.adalib.program_error;
import jgnat.adalib.system$soft_links;
import jgnat.adalib.system$string_ops;

// This component contains the implementation of the type "straight".
public class straights$straight_record extends lines$line_record implements Serializable {
	public static straights$straight_record _deep_copy(straights$straight_record target,
			straights$straight_record source) {
		// A null source yields null whatever the target is; otherwise the target is reused when
		// given, else a new record is built, and the inherited fields are copied after the end
		// point and length.
		if (source == null) {
			return null;
		}
		straights$straight_record result = (target == null) ? new straights$straight_record()
				: target;
		result.to = real_vectors$vector._deep_copy(result.to,
				source.to);
		result.length = source.length;
		lines$line_record._deep_copy(result, source);
		return result;
	}

	public lines$line_record _deep_clone() {
		return straights$straight_record._deep_copy(null, this);
	}

	public double length(real_vectors$vector start, int form) {
		return straights$straight_record.length$ND(this, start, form);
	}

	public static double length$ND(straights$straight_record Self,
			real_vectors$vector start, int form) {
		// the length is cached once computed
		if (Self.length == 0) {
			Self.length = real_vectors.Oabs(real_vectors
					.Osubtract__4(Self.to, start));
		}
		return Self.length;
	}
	public void scale(double factor, int form) {
		straights$straight_record.scale$ND(this, factor, form);
	}

	public static void scale$ND(straights$straight_record Self, double factor, int form) {
		real_vectors$vector
				._deep_copy(Self.to, real_vectors
						.Omultiply__3(Self.to, factor));
		// The absolute value keeps the cached length non-negative for negative factors; e.g. 5
		// scaled by -2 becomes 10, and a length not yet computed stays 0.
		Self.length = Self.length * Math.abs(factor);
	}

	public void translate(real_vectors$vector offset, int form) {
		straights$straight_record.translate$ND(this, offset, form);
	}

	public static void translate$ND(straights$straight_record Self,
			real_vectors$vector offset, int form) {
		real_vectors$vector
				._deep_copy(Self.to, real_vectors
						.Oadd__4(Self.to, offset));
	}

	public real_vectors$vector way_point(
			real_vectors$vector start, double part, int form) {
		return straights$straight_record.way_point$ND(this, start, part, form);
	}

	public static real_vectors$vector way_point$ND(straights$straight_record Self,
			real_vectors$vector start, double part, int form) {
		// Linear interpolation start + part*(to - start): part 0 gives start, part 1 gives to, and
		// start (0,0) with to (4,2) and part 0.5 gives (2,1).
		return real_vectors.Oadd__4(start,
				real_vectors.Omultiply__4(part,
						real_vectors.Osubtract__4(
								Self.to, start)));
	}

	public byte[] postscript(int form) {
		return straights$straight_record.postscript$ND(this, form);
	}

	public static byte[] postscript$ND(straights$straight_record Self, int form) {
		// The point's PostScript text gets the seven bytes " lineto" appended; str_concat takes
		// one-based inclusive bounds, so 1..length covers the whole first array.
		byte[] Result = lines.postscript__2(Self.to);
		int length = Result.length;
		byte[] suffix = new byte[7];
		" lineto".getBytes(0, 7, suffix, 0);
		Result = system$string_ops
				.str_concat(Result, 1, length, suffix, 1, 7);
		return Result;
	}

	public long _size() {
		return straights$straight_record._size$ND(this);
	}

	public static long _size$ND(straights$straight_record Self) {
		return 0;
	}

	public void _read(ada$streams$root_stream_type input) throws IOException {
		straights$straight_record._read$ND(this, input);
	}

	public static void _read$ND(straights$straight_record Self,
			ada$streams$root_stream_type input) throws IOException {
		lines$line_record._read$ND(Self, input);
	}

	public void _write(ada$streams$root_stream_type output) throws IOException {
		straights$straight_record._write$ND(this, output);
	}

	public static void _write$ND(straights$straight_record Self,
			ada$streams$root_stream_type output) throws IOException {
		lines$line_record._write$ND(Self, output);
	}

	public lines$line_record _input(ada$streams$root_stream_type input) throws IOException {
		return straights$straight_record._input$ND(this, input);
	}

	public static lines$line_record _input$ND(straights$straight_record Self,
			ada$streams$root_stream_type input) throws IOException {
		// The fresh record is initialised and filled from the stream, then a deep copy of it is
		// returned, independent of the object used for reading.
		straights$straight_record item = new straights$straight_record();
		straights._init_proc(item);
		straights$straight_record._read$ND(item, input);
		return straights$straight_record._deep_copy(null, item);
	}

	public void _output(ada$streams$root_stream_type output) throws IOException {
		straights$straight_record._output$ND(this, output);
	}

	public static void _output$ND(straights$straight_record Self,
			ada$streams$root_stream_type output) throws IOException {
		straights$straight_record._write$ND(Self, output);
	}

	public boolean Oeq(lines$line_record rhs) {
		return straights$straight_record.Oeq$ND(this, rhs);
	}

	public static boolean Oeq$ND(straights$straight_record Self, lines$line_record rhs) {
		// rhs must be a straight record, or the cast throws ClassCastException before any
		// comparison.
		return lines$line_record.Oeq$ND(Self, (straights$straight_record) rhs);
	}

	public void _assign(lines$line_record rhs) {
		straights$straight_record._assign$ND(this, rhs);
	}

	public static void _assign$ND(straights$straight_record Self, lines$line_record rhs) {
		try {
			try {
				// Assigning an object to itself is skipped; a runtime error, stack overflow or
				// out-of-memory error during the copy is recorded and turned into program_error.
				if (Self != (straights$straight_record) rhs) {
					straights$straight_record._deep_copy(Self, (straights$straight_record) rhs);
				}
			} catch (OutOfMemoryError | StackOverflowError | RuntimeException exc) {
				system$soft_links.update_exception.Invoke(exc);
				GNAT_libc.reraise_occurrence_no_defer(new program_error("straights.ads:13"));
			}
		} catch (Throwable undeclared) {
			// rethrow lets checked throwables leave this method without a throws clause.
			throw rethrow(undeclared);
		}
	}

	// rethrows any throwable without having to declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
