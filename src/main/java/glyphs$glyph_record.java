/*
 * Copies glyph records: _deep_copy fills a given target, or a new one when that target is null,
 * and _deep_clone calls it with no target.
 */
import java.io.Serializable;

import jgnat.adalib.ada$strings$unbounded$unbounded_string;
import jgnat.adalib.system$finalization_implementation$record_controller;

public class glyphs$glyph_record implements Serializable {
	public system$finalization_implementation$record_controller _controller; 
	public ada$strings$unbounded$unbounded_string name;
	public real_vectors$box bounds;
	public glyphs$outline_lists$list_record outlines;
	public glyph_images$glyph_image_record image;

	
	public   static glyphs$glyph_record _deep_copy(glyphs$glyph_record ret, glyphs$glyph_record orig) {
		// A null source yields null even when a target was passed, and that target is left
		// unchanged.
		if (orig==null) { return null; }
		if (ret==null) { ret = new glyphs$glyph_record(); };
		ret._controller = 
			system$finalization_implementation$record_controller._deep_copy
				(ret._controller, orig._controller);
		ret.name = 
				ada$strings$unbounded$unbounded_string.
						_deep_copy(ret.name, orig.name);
		ret.bounds = real_vectors$box._deep_copy(ret.bounds, orig.bounds) ;
		// Outlines and image are assigned by reference, so the copy and the source share the same
		// list and image.
		ret.outlines = orig.outlines;
		ret.image = orig.image;

		
		return ret;}
		
		public glyphs$glyph_record _deep_clone() { return _deep_copy(null, this); }
				
}
