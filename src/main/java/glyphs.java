/*
 * Keeps glyph records, each with a name, a bounding box, a singly linked list of outlines and a
 * cached rendered image, and supplies that list as a set of static outline_lists$ routines. List
 * operations that may create or release a list take an Acc holder: a null list becomes a new
 * record on the first insert, and the holder is set back to null when removals drop the count to
 * zero. Several read-only routines take the list record directly and treat null as empty. A list
 * carries a cursor (current, prev, next, index) that next moves and that the current-based insert
 * and remove routines use, while the item routines walk items without touching it. _elabs must run
 * before create, because create attaches each new glyph's controller to glyphL.
 */
import jgnat.adalib.Acc;
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.ada$exceptions;
import jgnat.adalib.ada$finalization$list_controller;
import jgnat.adalib.ada$finalization$list_controller$list_controller;
import jgnat.adalib.ada$strings$unbounded;
import jgnat.adalib.ada$strings$unbounded$unbounded_string;
import jgnat.adalib.constraint_error;
import jgnat.adalib.program_error;
import jgnat.adalib.system$finalization_implementation;
import jgnat.adalib.system$finalization_implementation$limited_record_controller;
import jgnat.adalib.system$finalization_implementation$record_controller;
import jgnat.adalib.system$finalization_root$root_controlled;
import jgnat.adalib.system$soft_links;
import jgnat.adalib.system$standard_library;

public final class glyphs {

	/**
	 * An empty outline list is a null reference, which is why count, empty, index, reset, next and
	 * end_of_list all accept null.
	 */
	public static glyphs$outline_lists$list_record outline_lists$empty_list;

	/**
	 * Finalization list that holds the controller of every glyph made by create; it is itself
	 * attached to the runtime's global final list.
	 */
	public static ada$finalization$list_controller$list_controller glyphL;

	public static void _elabs() {

		outline_lists$empty_list = null;

		glyphL = new ada$finalization$list_controller$list_controller();
		ada$finalization$list_controller._init_proc__2(glyphL);
		ada$finalization$list_controller$list_controller.initialize$ND(glyphL);
	
		// attach_to_final_list takes the list head through an Acc holder, so the global head is
		// copied in and written back after the call to keep the new link.
		Acc out_tmp = new Acc();

		out_tmp.all = system$finalization_implementation.global_final_list;
		system$finalization_implementation.attach_to_final_list(out_tmp, glyphL, (byte)1);
		system$finalization_implementation.global_final_list = (system$finalization_root$root_controlled) out_tmp.all;

	}



	/**
	 * Appends at the tail in constant time through the last pointer and leaves the cursor fields
	 * untouched; the caller reads the possibly new list back from acc.all.
	 */
	public static void outline_lists$push(Acc acc,
			outlines$line_lists$list_record content ) {
		glyphs$outline_lists$item_record newItem = new glyphs$outline_lists$item_record();

		outline_lists$_init_proc(newItem);
		newItem.content = content;
		// Lazy creation: a null holder gets a fresh, fully reset list record before the item is
		// linked.
		if ((glyphs$outline_lists$list_record) acc.all==null) {
			glyphs$outline_lists$list_record _aggr = new glyphs$outline_lists$list_record(); 
			outline_lists$_init_proc__2(_aggr);
			acc.all = _aggr; } 
		// A null first means the list is empty, so the new item becomes both first and last.
		if (((glyphs$outline_lists$list_record) acc.all).first==null) {
			((glyphs$outline_lists$list_record) acc.all).first = newItem;
		} else {
			((glyphs$outline_lists$list_record) acc.all).last.next = newItem;
		}
		((glyphs$outline_lists$list_record) acc.all).last = newItem;

		((glyphs$outline_lists$list_record) acc.all).count++;
		return;
	}

	/**
	 * Prepends at the head; like push, it creates the list when the holder is null and does not
	 * move the cursor.
	 */
	public static void outline_lists$unshift(Acc acc,
			outlines$line_lists$list_record content ) {
		glyphs$outline_lists$item_record newItem = new glyphs$outline_lists$item_record();

		outline_lists$_init_proc(newItem);

		newItem.content = content;
		if ((glyphs$outline_lists$list_record) acc.all==null) {
			glyphs$outline_lists$list_record _aggr = new glyphs$outline_lists$list_record(); 
			outline_lists$_init_proc__2(_aggr);
			acc.all = _aggr; } 

		newItem.next = ((glyphs$outline_lists$list_record) acc.all).first;
		((glyphs$outline_lists$list_record) acc.all).first = newItem;
		// A null last means the list was empty before this call, so the single new item is also
		// the tail.
		if (((glyphs$outline_lists$list_record) acc.all).last==null) {
			((glyphs$outline_lists$list_record) acc.all).last = newItem;
		};

		((glyphs$outline_lists$list_record) acc.all).count++;

		return;
	}

	/**
	 * Links every item of tail after the last item of acc and adds tail's count. Both holders must
	 * hold lists and acc must have a last item, or the first line throws NullPointerException. The
	 * items are then reachable from both list records.
	 */
	public static void outline_lists$append(Acc acc, Acc tail) {
		((glyphs$outline_lists$list_record) acc.all).last .next = ((glyphs$outline_lists$list_record) tail.all).first;
		{ glyphs$outline_lists$list_record target = (glyphs$outline_lists$list_record) acc.all; 
		  target.count = target.count + ((glyphs$outline_lists$list_record) tail.all).count; } ;
		((glyphs$outline_lists$list_record) acc.all).last = ((glyphs$outline_lists$list_record) tail.all).last;
	}
		
	/**
	 * Returns the stored counter, not a walk of the items; null counts as zero.
	 */
	public static int outline_lists$count(glyphs$outline_lists$list_record list ) {
		{
			if (list==null) {
				return 0;
			} else {
				return list.count;
			}
		}
	}

	/**
	 * Emptiness is judged by first, not by count.
	 */
	public static boolean outline_lists$empty(glyphs$outline_lists$list_record list ) {
		if (list==null) {
			return true;
		} else {
			return list.first==null;
		}
	}

	/**
	 * index is the 1-based position of current after next; 0 means the cursor is before the first
	 * item or has run off the end.
	 */
	public static int outline_lists$index(glyphs$outline_lists$list_record list ) {
		if (list==null) {
			return 0;
		} else {
			return list.index;
		}
	}



	/**
	 * first, last and current dereference without null checks, so a null or empty list, or a
	 * cursor not on an item, throws NullPointerException.
	 */
	public static outlines$line_lists$list_record outline_lists$first(glyphs$outline_lists$list_record list ) {
		return list.first.content;
	}


	public static outlines$line_lists$list_record outline_lists$last(glyphs$outline_lists$list_record list ) {
		return list.last.content;
	}



	/**
	 * Puts the cursor before the first item, so the next call to next lands on first.
	 */
	public static void outline_lists$reset(glyphs$outline_lists$list_record list ) {
		if (list!=null) {
			list.current = null;
			list.index = 0;
		}
	}



	/**
	 * Advances the cursor and records the item it left in prev, which the insert and remove
	 * routines need. Example with items A,B: after reset, next gives current A and index 1, then B
	 * and 2, then null and 0; a further call starts again at A.
	 */
	public static void outline_lists$next(glyphs$outline_lists$list_record list ) {


		if (list==null) {return; };
		list.prev = list.current;
		if (list.current==null) {
			list.current = list.first;
		} else {
			list.current = list.current.next;
		}
		if (list.current!=null) {
			list.next = list.current.next;
			list.index ++;
		} else {
			list.next = null;
			list.index = 0;
		}
	}



	/**
	 * Same step as next, but returns whether the cursor is now on an item, so a loop can be
	 * written as while next__2.
	 */
	public static boolean outline_lists$next__2(glyphs$outline_lists$list_record list ) {


		if (list==null) {return false; };
		list.prev = list.current;
		if (list.current==null) {
			list.current = list.first;
		} else {
			list.current = list.current.next;
		}
		if (list.current!=null) {
			list.next = list.current.next;
			list.index ++;
			return true;
		} else {
			list.next = null;
			list.index = 0;
			return false;
		}
	}



	/**
	 * Peeks at the successor cached by the last next call; the list must not be null.
	 */
	public static boolean outline_lists$next_available(glyphs$outline_lists$list_record list ) {

		return list.next!=null;
	}



	public static outlines$line_lists$list_record outline_lists$next_content(glyphs$outline_lists$list_record list ) {

		return list.next.content;
	}



	/**
	 * Also true right after reset, since current is null both before the first item and past the
	 * last.
	 */
	public static boolean outline_lists$end_of_list(glyphs$outline_lists$list_record list ) {

		if (list==null) {return true; };
		return list.current==null;
	}



	public static outlines$line_lists$list_record outline_lists$current(glyphs$outline_lists$list_record list ) {

		return list.current.content;
	}



	/**
	 * Replaces the content of the item under the cursor; the list itself is not relinked.
	 */
	public static void outline_lists$update_current(glyphs$outline_lists$list_record list,
			outlines$line_lists$list_record content ) {
		list.current.content = content;

	}



	/**
	 * Unlinks the item under the cursor, which must not be null, and moves current to its
	 * successor while prev stays. Example with A,B,C and the cursor on B (prev A): count 3 to 2,
	 * current C, A.next becomes C, next becomes null. index is left unchanged.
	 */
	public static void outline_lists$remove_current(Acc acc) {

		glyphs$outline_lists$item_record dead = ((glyphs$outline_lists$list_record) acc.all).current;
		{
		glyphs$outline_lists$list_record target = (glyphs$outline_lists$list_record) acc.all; 
		{ int oldCount = ((glyphs$outline_lists$list_record) acc.all).count;
			// the count is a Natural: going below zero raises Constraint_Error
			if (!(oldCount - 1 >= 0) || !(oldCount - 1 <= Integer.MAX_VALUE)) {
				throw new constraint_error(); }
			
			target.count = oldCount - 1;}} ;
		((glyphs$outline_lists$list_record) acc.all).current = dead .next;

		// If the removed item was the head, its successor becomes the new head.
		if (((glyphs$outline_lists$list_record) acc.all).first==dead) {
			((glyphs$outline_lists$list_record) acc.all).first = ((glyphs$outline_lists$list_record) acc.all).current;
		} ;
		// If it was the tail, prev becomes the tail; with a single item prev is null and last
		// becomes null.
		if (((glyphs$outline_lists$list_record) acc.all).last==dead) {
			((glyphs$outline_lists$list_record) acc.all).last = ((glyphs$outline_lists$list_record) acc.all).prev;
		} ;

		if (((glyphs$outline_lists$list_record) acc.all).current!=null) {
			((glyphs$outline_lists$list_record) acc.all).next = ((glyphs$outline_lists$list_record) acc.all).current.next;
		} ;
		// Bridges the predecessor over the removed item; when prev is null the head update above
		// has already done this.
		if (((glyphs$outline_lists$list_record) acc.all).prev!=null) {
			((glyphs$outline_lists$list_record) acc.all).prev.next = ((glyphs$outline_lists$list_record) acc.all).current;
		} ;
		if (((glyphs$outline_lists$list_record) acc.all).count==0) {
			// an emptied list is released
			acc.all = null;
		} ; dead = null;
		return ;


	}



	/**
	 * Inserts before the cursor. When current is null the item is appended at the tail instead.
	 * The new item becomes prev and index grows by one, because current has moved one position
	 * further along. Example: A,B with the cursor on B at index 2 gives A,X,B with prev X and
	 * index 3.
	 */
	public static void outline_lists$insert_before_current(Acc acc,
			outlines$line_lists$list_record content ) {


		glyphs$outline_lists$item_record newItem = new glyphs$outline_lists$item_record();
		outline_lists$_init_proc(newItem);
		newItem.content = content;
		if ((glyphs$outline_lists$list_record) acc.all==null) {
			glyphs$outline_lists$list_record _aggr = new glyphs$outline_lists$list_record(); 
			outline_lists$_init_proc__2(_aggr);
			acc.all = _aggr; } 
		if (((glyphs$outline_lists$list_record) acc.all).current==null) {
			if (((glyphs$outline_lists$list_record) acc.all).last==null) {
				((glyphs$outline_lists$list_record) acc.all).first = newItem;
			} else {
				((glyphs$outline_lists$list_record) acc.all).last.next = newItem;
			}
			((glyphs$outline_lists$list_record) acc.all).last = newItem;
		} else {
			newItem.next = ((glyphs$outline_lists$list_record) acc.all).current;
			if (((glyphs$outline_lists$list_record) acc.all).prev!=null) {
				((glyphs$outline_lists$list_record) acc.all).prev.next = newItem;
			};
			// When current was the head there is no predecessor to relink, so the new item becomes
			// first.
			if (((glyphs$outline_lists$list_record) acc.all).first==((glyphs$outline_lists$list_record) acc.all).current) {
				((glyphs$outline_lists$list_record) acc.all).first = newItem;
			};
		}
		((glyphs$outline_lists$list_record) acc.all).prev = newItem;

		((glyphs$outline_lists$list_record) acc.all).index++;

		((glyphs$outline_lists$list_record) acc.all).count++;
		return ;


	}

	/**
	 * Inserts after the cursor, or at the head when current is null. next is set to the new item,
	 * so the following call to next visits it.
	 */
	public static void outline_lists$insert_after_current(Acc acc,
			outlines$line_lists$list_record content ) {

		glyphs$outline_lists$item_record newItem = new glyphs$outline_lists$item_record();
		outline_lists$_init_proc(newItem);
		newItem.content = content;
		if ((glyphs$outline_lists$list_record) acc.all==null) {
			glyphs$outline_lists$list_record _aggr = new glyphs$outline_lists$list_record(); 
			outline_lists$_init_proc__2(_aggr);
			acc.all = _aggr; } 
		if (((glyphs$outline_lists$list_record) acc.all).current==null) {
			newItem.next = ((glyphs$outline_lists$list_record) acc.all).first;
			((glyphs$outline_lists$list_record) acc.all).first = newItem;
			if (((glyphs$outline_lists$list_record) acc.all).last==null) {
				((glyphs$outline_lists$list_record) acc.all).last = newItem;
			};
		} else {
			newItem.next = ((glyphs$outline_lists$list_record) acc.all).current.next;
			((glyphs$outline_lists$list_record) acc.all).current.next = newItem;
			// When current was the tail, the new item takes over as last.
			if (((glyphs$outline_lists$list_record) acc.all).last==((glyphs$outline_lists$list_record) acc.all).current) {
				((glyphs$outline_lists$list_record) acc.all).last = newItem;
			};
		}
		((glyphs$outline_lists$list_record) acc.all).next = newItem;

		((glyphs$outline_lists$list_record) acc.all).count++;
		return ;

	}


	/**
	 * The item routines give direct access to list items for a walk that does not use the list's
	 * own cursor.
	 */
	public static glyphs$outline_lists$item_record outline_lists$first_item(glyphs$outline_lists$list_record list ) {
		return list.first;
	}


	public static glyphs$outline_lists$item_record outline_lists$last_item(glyphs$outline_lists$list_record list ) {
		return list.last;
	}


	/**
	 * Steps an item holder in place to the following item; a null result marks the end, as
	 * item_invalid tests.
	 */
	public static void outline_lists$next_item(Acc acc) {
		acc.all = ((glyphs$outline_lists$item_record) acc.all).next;
	}


	public static glyphs$outline_lists$item_record outline_lists$next_item__2(glyphs$outline_lists$item_record item) {
		return item.next;

	}


	public static boolean outline_lists$item_invalid(glyphs$outline_lists$item_record item) {
		return item == null;
	}



	/**
	 * Compares items by identity, not by content.
	 */
	public static boolean outline_lists$item_equals(glyphs$outline_lists$item_record item,
			glyphs$outline_lists$item_record other) {
		return item == other;

	}


	public static outlines$line_lists$list_record outline_lists$item_content(glyphs$outline_lists$item_record item) {

		return item.content;
	}


	public static void outline_lists$update_item(glyphs$outline_lists$item_record item,
			outlines$line_lists$list_record content ) {

		item.content = content;
	}



	/**
	 * Removes the item in current from the list in listcontext. The caller passes previous, or
	 * null when current is the head. The list cursor is not touched, and current is left on the
	 * following item so that a walk can go on. Example with A,B,C, previous A and current B: count
	 * 3 to 2, A.next becomes C, current.all becomes C.
	 */
	public static void outline_lists$remove_item(glyphs$outline_lists$item_record previous,
			Acc current,
			Acc listcontext ) {

		glyphs$outline_lists$item_record after;
			after = ((glyphs$outline_lists$item_record) current.all).next;
		{
		glyphs$outline_lists$list_record target = (glyphs$outline_lists$list_record) listcontext.all; 
		{ int oldCount = ((glyphs$outline_lists$list_record) listcontext.all).count;
			// the count is a Natural: going below zero raises Constraint_Error
			if (!(oldCount - 1 >= 0) || !(oldCount - 1 <= Integer.MAX_VALUE)) {
				throw new constraint_error(); }
			
			target.count = oldCount - 1;}} ;

		// Head and tail are adjusted before the holder is cleared, because they are compared
		// against the removed item.
		if ((glyphs$outline_lists$item_record) current.all==((glyphs$outline_lists$list_record) listcontext.all).first) {
			((glyphs$outline_lists$list_record) listcontext.all).first = after;
		} ;
		if ((glyphs$outline_lists$item_record) current.all==((glyphs$outline_lists$list_record) listcontext.all).last) {
			((glyphs$outline_lists$list_record) listcontext.all).last = previous;
		};
		// If previous has just become the tail, its link is cleared; otherwise it is joined to the
		// item after the removed one.
		if (previous!=null) {
			if (previous==((glyphs$outline_lists$list_record) listcontext.all).last) {
				previous.next = null;
			} else {
				previous.next = after;
			}
		};
		// The test runs on the record still held in listcontext, so first and last have already
		// been fixed when the holder is nulled.
		if (((glyphs$outline_lists$list_record) listcontext.all).count==0) {
			// an emptied list is released
			listcontext.all = null;
		} ;
	 	if ((glyphs$outline_lists$item_record) current.all != null) { current.all = null; } ;

		current.all = after;

		return;
	}


	/**
	 * Resets an item so it is not linked anywhere and holds no outline.
	 */
	public static void outline_lists$_init_proc(glyphs$outline_lists$item_record _init) {
		_init.next = null;
		_init.content = null; 
	}

	/**
	 * Resets every field of a list record, including the cursor, giving count 0 and index 0.
	 */
	public static void outline_lists$_init_proc__2(glyphs$outline_lists$list_record _init) {
		_init.count = 0;
		_init.index = 0; 
		_init.first = null;
		_init.last = null;
		_init.prev = null;
		_init.current = null;
		_init.next = null; 
	}



	/**
	 * Builds a glyph with the given name, which is the byte slice from name_L_Fst to name_L_Lst.
	 * bounds starts as a new box, and outlines and image start as null. glyphL must already exist,
	 * which _elabs ensures.
	 */
	public static glyphs$glyph_record create(
	 byte[] name, int name_L_Fst, int name_L_Lst ) 
			throws Throwable { 

		__AR_glyphs$create frame = new  __AR_glyphs$create() ;
		glyphs$glyph_record result;

		{
		glyphs$glyph_record _aggr = new glyphs$glyph_record(); 
		_init_proc(_aggr);

		{ 	Acc _ctr_; _ctr_ = new Acc() ;
			// The record controller is linked at the head of glyphL, read and written back through
			// the holder.
			_ctr_.all = glyphL.f;
			_deep_initialize(_ctr_, _aggr, (byte)0); 
			glyphL.f = (system$finalization_root$root_controlled) _ctr_.all ; } 

		result = _aggr; } 

		// The frame's finalization list starts empty, so the cleanup finalizes only the
		// temporaries this call attaches.
		frame.glyphs$create$B4b$F8b = null;
		try {
			// the temporary name is attached to the block's finalization list
			ada$strings$unbounded$unbounded_string _name = ada$strings$unbounded$unbounded_string.to_unbounded_string$ND(
					new ada$strings$unbounded$unbounded_string(), name, name_L_Fst, name_L_Lst);
			{ Acc _ctr_; _ctr_ = new Acc() ;
			_ctr_.all = frame.glyphs$create$B4b$F8b;
			system$finalization_implementation.deep_tag_attach(_ctr_, _name, (byte)1); 
			frame.glyphs$create$B4b$F8b = (system$finalization_root$root_controlled) _ctr_.all ; } 

			try {  
				// The name is assigned with abort deferred; on failure abort is undeferred before
				// the exception is raised again, so it is not left deferred.
				system$soft_links.abort_defer.Invoke() ;
				ada$strings$unbounded$unbounded_string._assign$ND(result.name, _name);
			}
			catch (Throwable cat) { system$soft_links.update_exception.Invoke(cat);
				system$soft_links.update_exception.Invoke(cat);
				{ Object save_Occurrence; 
					{ Acc occurrence_holder = new Acc();
					ada$exceptions.save_occurrence(occurrence_holder, system$soft_links.get_current_excep.Invoke().all); 
					save_Occurrence = occurrence_holder.all ; } ;
				system$standard_library.abort_undefer_direct();
				GNAT_libc.reraise_occurrence_no_defer(save_Occurrence); } }

			// Closes the abort deferral on the normal path.
			system$standard_library.abort_undefer_direct();
		}
		catch (Throwable cat) { system$soft_links.update_exception.Invoke(cat);
			{ Object save_Occurrence;
				{ Acc occurrence_holder = new Acc();
					// The exception occurrence is saved before the cleanup runs, so the temporary
					// name is finalized and then the same occurrence is raised again to the
					// caller.
					ada$exceptions.save_occurrence(occurrence_holder, system$soft_links.get_current_excep.Invoke().all); 
					save_Occurrence = occurrence_holder.all ; } ;
			create$B4b$_clean(frame);
			GNAT_libc.reraise_occurrence_no_defer(save_Occurrence); } }

		// Normal exit also finalizes the temporary name; result keeps its own copy made by
		// _assign$ND.
		create$B4b$_clean(frame);
		return result;

	}



	public static  byte[] get_name(glyphs$glyph_record g) {
		return ada$strings$unbounded$unbounded_string.to_string$ND(g.name);
	} 



	public static real_vectors$box get_bounds(glyphs$glyph_record g) {
		return real_vectors$box._deep_copy(null, g.bounds);
	}	

	/**
	 * Returns the list record itself, which is null until the first outline is added.
	 */
	public static glyphs$outline_lists$list_record get_outlines (
			glyphs$glyph_record g ) {
		return g.outlines;   
	}
	
	/**
	 * Wraps g.outlines in a holder so that push can create the list on the first outline, then
	 * stores the result back in the glyph.
	 */
	public static void add_outline(glyphs$glyph_record g,
			outlines$line_lists$list_record outline ) {
		 Acc _select;
		 _select = new Acc();
		 _select.all = g.outlines;
		{  outline_lists$push( _select, outline ); 
			g.outlines = (glyphs$outline_lists$list_record) _select.all; }
		return;
	}
	
	public static glyph_images$glyph_image_record get_image(glyphs$glyph_record glyph,
		 double staff_height, double aspect_ratio, int anti_alias ) throws Throwable {
		
		// the cached image is rendered again whenever the requested parameters change
		if ( glyph.image==null || glyph.image.zoom!= staff_height 
				|| glyph.image.aspect_ratio!= aspect_ratio || glyph.image.anti_alias!= anti_alias) {
			// The cache is keyed by exact comparison of staff_height (stored as zoom),
			// aspect_ratio and anti_alias. Example: a first call with 12.0 renders; a repeat with
			// 12.0 returns the same image; a call with 12.5 renders again and replaces the cached
			// image.
			glyph.image = render_glyphs.render(glyph, staff_height, aspect_ratio, anti_alias );
		}
		return glyph.image;   
	}

	public static void set_bounds(glyphs$glyph_record g,
			 double left,  double bottom,  double right,  double top) {

		{ real_vectors$box _select = g.bounds;
		{ { real_vectors$box aggr = new real_vectors$box();
		aggr.left = left;
		aggr.bottom = bottom;
		aggr.right = right;
		aggr.top = top;
			// The four values go through a temporary box, and the glyph's existing bounds object
			// is passed as the copy target.
			real_vectors$box._deep_copy(_select, aggr) ; } } 
		; }
		return;
	} 

	public static double get_width(glyphs$glyph_record g) {
		// Width and height are derived from bounds by real_vectors, so they follow the last
		// set_bounds.
		return real_vectors.get_width(g.bounds);
	} 
	
	public static double get_height(glyphs$glyph_record g) {
		return real_vectors.get_height(g.bounds);        
	}
	
	
 	/**
 	 * Initializes the glyph's record controller and links it onto the finalization list held in
 	 * _ctr at the given depth; create passes glyphL's head here.
 	 */
 	public static void _deep_initialize(Acc _ctr, glyphs$glyph_record t, byte depth) {
	 	{ system$finalization_implementation$record_controller 
			_var = t._controller;
			system$finalization_implementation$record_controller.initialize$ND(_var) ; }
		{ Acc _val2; _val2 = new Acc() ;
			_val2.all = _ctr.all; 
			system$finalization_implementation.attach_to_final_list(_val2, t._controller, depth);
			_ctr.all = (system$finalization_root$root_controlled) _val2.all ; } 
	return; }

	 
	/**
	 * Adjusts the record controller and attaches it again to the list in _ctr. Out-of-memory
	 * errors, stack overflows and runtime exceptions are reported as program_error.
	 */
	public static void _deep_adjust(Acc _ctr, glyphs$glyph_record t, byte depth) throws Throwable {

		try{ {
			system$finalization_implementation$record_controller.adjust$ND(t._controller) ; }
		{ Acc _val2; _val2 = new Acc() ;
			_val2.all = _ctr.all; 
			system$finalization_implementation.attach_to_final_list(_val2, t._controller, depth);
			_ctr.all = (system$finalization_root$root_controlled) _val2.all ; } return; }

		catch (OutOfMemoryError | StackOverflowError | RuntimeException cat) {
			system$soft_links.update_exception.Invoke(cat);
			GNAT_libc.reraise_occurrence_no_defer(new program_error("glyphs.ads:79"));
			throw new program_error ();}
	}
 

	/**
	 * With with_detach the controller is finalized through finalize_one; otherwise finalize$ND
	 * runs on it directly. Failures are turned into program_error as in _deep_adjust.
	 */
	public static void _deep_finalize(glyphs$glyph_record t, boolean with_detach) throws Throwable {
	try { {
		if (with_detach)  { { 
			system$finalization_implementation.finalize_one(t._controller); } }
		else { system$finalization_implementation$limited_record_controller.finalize$ND(t._controller); }
		{ return; } } }
	catch (OutOfMemoryError | StackOverflowError | RuntimeException cat) {
			system$soft_links.update_exception.Invoke(cat);
			GNAT_libc.reraise_occurrence_no_defer(new program_error("glyphs.ads:79"));
	throw new program_error ();} 
	
	}



	/**
	 * Allocates the controller, name and bounds objects and prepares the controller and the name.
	 * It must run before _deep_initialize, which uses the controller it creates.
	 */
	public static void _init_proc(glyphs$glyph_record _init) {

		_init._controller = new system$finalization_implementation$record_controller();
		_init.name = new ada$strings$unbounded$unbounded_string();
		_init.bounds = new real_vectors$box() ;
		
		system$finalization_implementation._init_proc__2(_init._controller);
		ada$strings$unbounded._init_proc(_init.name);
		ada$strings$unbounded$unbounded_string.initialize$ND(_init.name );
		_init.outlines = null;
		_init.image = null;
	}



	/**
	 * Body elaboration has no work to do; all setup is in _elabs.
	 */
	public static void _elabb() {
		return ;
	}



	/**
	 * Finalizes every temporary attached to the frame by create, with abort deferred so the
	 * finalization is not cut short.
	 */
	public static void create$B4b$_clean(__AR_glyphs$create frame) { 
									
		system$soft_links.abort_defer.Invoke() ;
		system$finalization_implementation.finalize_list(frame.glyphs$create$B4b$F8b) ;
		system$soft_links.abort_undefer.Invoke() ;
		return ;
	}

}
