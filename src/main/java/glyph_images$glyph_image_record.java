/*
 * Extends a gray image record with an anti-alias integer and an integer center vector, and
 * supplies copy, stream, equality and assignment for the combined record. Each instance method
 * forwards to a static $ND counterpart that takes the record as self. Reading and writing both
 * handle the gray image part first, then anti_alias, then center x and y, so the two must keep the
 * same order. _output writes width and height ahead of the body so that _input can size a fresh
 * record before reading into it.
 */
import java.io.IOException;
import java.io.Serializable;

import jgnat.adalib.GNAT_libc;
import jgnat.adalib.ada$streams$root_stream_type;
import jgnat.adalib.constraint_error;
import jgnat.adalib.program_error;
import jgnat.adalib.system$soft_links;
import jgnat.adalib.system$stream_attributes;

public class glyph_images$glyph_image_record extends gray_images$gray_image_record implements Serializable
{
    public int                  anti_alias = 0;
    public integer_vectors$vector center;

    /**
     * Copies into target when it is given, otherwise into a new record, and returns null for a
     * null source. The pixel array is reallocated only when the result has none or its row count
     * differs, with the column count taken from the source's first row, or 0 when there are no
     * rows. For example, a 3x5 source copied onto a target with 2 rows gets a new 3x5 array before
     * the bytes are copied.
     */
    public static glyph_images$glyph_image_record _deep_copy(glyph_images$glyph_image_record target,
                                                             glyph_images$glyph_image_record source) {
        if (source == null)
            return null;
        glyph_images$glyph_image_record result = target;
        if (target == null)
            result = new glyph_images$glyph_image_record();
        result.width = source.width;
        result.height = source.height;
        result.zoom = source.zoom;
        result.aspect_ratio = source.aspect_ratio;
        {
            if (source.pixels == null)
                result.pixels = null;
            else {
                if ((result.pixels == null || result.pixels.length != (source.pixels.length))) {
                    result.pixels = new byte[source.pixels.length][source.pixels.length == 0 ? 0 : source.pixels[0].length];
                }
                gray_images.gray_images$gray_pixel_array_2_deep_copy(result.pixels, 0, source.pixels,
                                                                     source.pixels.length, 0);
            }

        }
        // The gray image part's own copy then runs on the same result, after the pixel rows are
        // already in place.
        gray_images$gray_image_record._deep_copy(result, source);
        result.anti_alias = source.anti_alias;
        // The vector copy is handed the existing result.center, so a target that already has a
        // center passes it in rather than a null.
        result.center = integer_vectors$vector._deep_copy(result.center, source.center);
        return result;
    }

    public images$image_record _deep_clone() {
        return _deep_copy(null, this);
    }

    public static long _size$ND(glyph_images$glyph_image_record self) {
        // The result is always 0, whatever self holds.
        return 0;
    }

    public long _size() {
        return _size$ND(this);
    }

    public static void _read$ND(glyph_images$glyph_image_record self, ada$streams$root_stream_type stream)
        throws IOException {
        __AR_glyph_images$_read frame = new __AR_glyph_images$_read();

        gray_images$gray_image_record._read$ND(self, stream);
        self.anti_alias = system$stream_attributes.i_i(stream);
        // self.center must already be allocated, as _init_proc does, because the reader assigns
        // its x and y directly.
        _read$_read20(stream, self.center, 0, frame);
        return;
    }

    public void _read(ada$streams$root_stream_type stream) throws IOException {
        _read$ND(this, stream);
    }

    public static void _write$ND(glyph_images$glyph_image_record self, ada$streams$root_stream_type stream)
        throws IOException {
        __AR_glyph_images$_write frame = new __AR_glyph_images$_write();
        gray_images$gray_image_record._write$ND(self, stream);
        system$stream_attributes.w_i(stream, self.anti_alias);
        _write$_write31(stream, self.center, 0, frame);
        return;
    }

    public void _write(ada$streams$root_stream_type stream) throws IOException {
        _write$ND(this, stream);
    }

    public static images$image_record _input$ND(glyph_images$glyph_image_record self,
                                                ada$streams$root_stream_type stream)
        throws IOException {
        // the discriminants precede the record data in the stream
        int        width = system$stream_attributes.i_i(stream);
        int        height = system$stream_attributes.i_i(stream);
        glyph_images$glyph_image_record result = new glyph_images$glyph_image_record();
        // Allocates the center and sizes the gray part from the streamed width and height, so the
        // following read has storage to fill.
        glyph_images._init_proc(result, width, height);
        _read$ND(result, stream);
        // Returns a deep copy of the record that was read, not that record itself, and self plays
        // no part in the result.
        return _deep_copy(null, result);
    }

    public images$image_record _input(ada$streams$root_stream_type stream) throws IOException {
        return _input$ND(this, stream);
    }

    public static void _output$ND(glyph_images$glyph_image_record self, ada$streams$root_stream_type stream)
        throws IOException {
        system$stream_attributes.w_i(stream, self.width);
        system$stream_attributes.w_i(stream, self.height);
        _write$ND(self, stream);
        return;
    }

    public void _output(ada$streams$root_stream_type stream) throws IOException {
        _output$ND(this, stream);
    }

    /**
     * Casts other to a glyph record, so any other record type raises ClassCastException. A width
     * or height mismatch returns false before any pixel comparison. Otherwise the gray part,
     * anti_alias, center x and center y are checked in that order, stopping at the first
     * difference.
     */
    public static boolean Oeq$ND(glyph_images$glyph_image_record self, images$image_record other) {
        boolean result = false;
        if ((self.width == ((glyph_images$glyph_image_record) other).width
             && self.height == ((glyph_images$glyph_image_record) other).height)) {
            result = gray_images$gray_image_record.Oeq$ND(self, (glyph_images$glyph_image_record) other);
        } else {
            result = false;
            return result;
        }
        result = (result && self.anti_alias == ((glyph_images$glyph_image_record) other).anti_alias);
        if (!(result))
            return result;
        result = (self.center.x == ((glyph_images$glyph_image_record) other).center.x);
        if (!(result))
            return result;
        result = (self.center.y == ((glyph_images$glyph_image_record) other).center.y);
        if (!(result))
            return result;
        return result;
    }

    public boolean Oeq(images$image_record other) {
        return Oeq$ND(this, other);
    }

    public static void _assign$ND(glyph_images$glyph_image_record self, images$image_record other) {
        try {
            // Width and height act as fixed discriminants, so assignment never resizes self and
            // rejects a source of a different shape.
            int        width = self.width;
            int        height = self.height;
            // the discriminants of both sides must match
            if ((((glyph_images$glyph_image_record) other).width != width
                 || ((glyph_images$glyph_image_record) other).height != height))
                throw new constraint_error("glyph_images.ads:12");
            try {
                // When both sides are the same object the copy is skipped.
                if (self != ((glyph_images$glyph_image_record) other)) {
                    _deep_copy(self, (glyph_images$glyph_image_record) other);
                } else
                    ; // self-assign is a null action
            } catch (OutOfMemoryError | StackOverflowError | RuntimeException exc) {
                // Errors raised during the copy are recorded first and then replaced by a
                // program_error for the caller.
                system$soft_links.update_exception.Invoke(exc);
                GNAT_libc.reraise_occurrence_no_defer(new program_error("glyph_images.ads:12"));
            }
            return;
        } catch (Throwable thrown) {
            // Passes any throwable, checked ones included, out of a method that declares none.
            throw rethrow(thrown);
        }
    }

    public void _assign(images$image_record other) {
        _assign$ND(this, other);
    }

    /**
     * Reads center x then y as two integers, the same order _write$_write31 uses to write them.
     */
    public static void _read$_read20(ada$streams$root_stream_type stream,
                                     integer_vectors$vector       item,
                                     int                          offset,
                                     __AR_glyph_images$_read      frame) throws IOException {
        item.x = system$stream_attributes.i_i(stream);
        item.y = system$stream_attributes.i_i(stream);
    }

    public static void _write$_write31(ada$streams$root_stream_type stream,
                                       integer_vectors$vector       item,
                                       int                          offset,
                                       __AR_glyph_images$_write     frame) throws IOException {
        system$stream_attributes.w_i(stream, item.x);
        system$stream_attributes.w_i(stream, item.y);
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The declared return type lets callers write "throw rethrow(...)", so the compiler treats
        // that path as ending, though this method always throws and never returns.
        throw (T) thrown;
    }
}
