/*
 * Node of a linked list of line lists, copied by _deep_copy into a given target or a new one;
 * _deep_clone always makes a new one.
 */
import java.io.Serializable;

public class glyphs$outline_lists$item_record implements Serializable {
	public glyphs$outline_lists$item_record next;
	public outlines$line_lists$list_record  content; 

	  public  static glyphs$outline_lists$item_record _deep_copy(glyphs$outline_lists$item_record ret, glyphs$outline_lists$item_record orig) {
	  		if (orig==null) { return null; }
			if (ret==null) { ret = new glyphs$outline_lists$item_record(); };
			// The copy links onto the source's following nodes, so both share the rest of the
			// list.
			ret.next = orig.next; // shallow copy
			ret.content = orig.content; // shallow copy
			return ret;
		
		}
			
		public glyphs$outline_lists$item_record _deep_clone() { return _deep_copy(null, this); }  
}
