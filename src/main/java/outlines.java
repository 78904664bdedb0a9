/*
 * Builds outlines as singly linked lists of line records (straight and cubic segments) and reads
 * them from parsed text. A list record holds first, last and count, plus a cursor (prev, current,
 * next, index) that the iteration and cursor-editing methods share. Methods that can create or
 * empty a list take an Acc whose all field holds it: they make the list on first insertion and set
 * all back to null when a removal brings count to zero. Queries take the list record directly, and
 * several treat null as an empty list. read calls read_points and read_number to parse each input
 * line, then calls add_straight or add_cubic, which push onto the list.
 */
import jgnat.adalib.Acc;

/**
 * Outlines: a list for the lines and the corresponding read-write subprograms
 */
public final class outlines {

  /**
   * Shared empty value; _elabs sets it to null, so an empty outline here is a null reference
   * rather than a list record with no items.
   */
  public static outlines$line_lists$list_record line_lists$empty_list;

  /**
  * Straighten function: a dummy one, does nothing
  */
  public static void  straighten(Acc outlineIn, double accuracy) {
  }

  /**
  * Straight segment:
  */
  public static void  add_straight(Acc outlineIn, real_vectors$vector to) {
    // The segment is built from its end point alone; push appends it and creates the list in
    // outlineIn.all if that is still null.
    lines$line_record l=straights.create(to);
    line_lists$push(outlineIn , l);
  }

  /**
   * Order matters: empty_outline copies whatever empty_list holds when the assignment runs.
   */
  public static void _elabs() {
    line_lists$empty_list=null;
    empty_outline=line_lists$empty_list;
  }

  public static outlines$line_lists$list_record empty_outline;

  /**
   * push (Stack interface): pushes a new line at the end of the list
   */
  public static void line_lists$push(Acc outline0,  lines$line_record content) {
    outlines$line_lists$item_record newItem = new outlines$line_lists$item_record();
    // Clearing next is required because push and unshift rely on a fresh item having no successor
    // when it becomes last.
    line_lists$_init_proc(newItem);
    newItem.content = content;
    // The list is created lazily, so a caller may start from the null empty value.
    if (outline0.all == null) {

      outlines$line_lists$list_record list = new outlines$line_lists$list_record();
      line_lists$_init_proc__2(list);
      outline0.all = list;
    }
    outlines$line_lists$list_record list = (outlines$line_lists$list_record) outline0.all;

    // Relies on first and last being both null or both set; a non-empty list links the new item
    // after the current last.
    if (list.first == null) {
      list.first = newItem;
    }
    else {
      list.last.next = newItem;
    }

    list.last = newItem;
    // For example, pushing onto a two-item list makes the new item last and count 3; the cursor
    // fields are left untouched.
    list.count = list.count + 1;
  }

  /**
  * Cubic curve segment
  */
  public static void  add_cubic(Acc outlineIn, real_vectors$vector control1, real_vectors$vector control2, real_vectors$vector to) {
    // cubics.create takes the end point first and the two control points after it, which is a
    // different order from this method's parameters.
    lines$line_record l=cubics.create(to,  control1, control2);
    line_lists$push(outlineIn , l);
  }

  /**
  * Unshift (Stack interface): pushes a new line at the beginning of the list
  */
  public static void  line_lists$unshift(Acc outline0,  lines$line_record content) {
    outlines$line_lists$item_record newItem = new outlines$line_lists$item_record();
    line_lists$_init_proc(newItem);
    newItem.content = content;
    if (outline0.all == null) {
      outlines$line_lists$list_record created = new outlines$line_lists$list_record();
      line_lists$_init_proc__2(created);
      outline0.all = created;
    }
    outlines$line_lists$list_record list = (outlines$line_lists$list_record) outline0.all;
    // On an empty list first is null, so the new item gets no successor and also becomes last.
    newItem.next = list.first;
    list.first = newItem;
    if (list.last == null) {
      list.last = newItem;
    }
    list.count = list.count + 1;
  }

  /**
  * Join two lists
  */
  public static void  line_lists$append(Acc outline0, Acc outline1) {
    outlines$line_lists$list_record list0 = (outlines$line_lists$list_record) outline0.all;
    outlines$line_lists$list_record list1 = (outlines$line_lists$list_record) outline1.all;
    // Needs both lists to exist and list0 to be non-empty, since list0.last is dereferenced;
    // afterwards outline1.all still refers to the same items, now linked into list0.
    list0.last.next = list1.first;
    list0.count = list0.count + list1.count;
    list0.last = list1.last;
  }

  /**
  * Basic queries
  */
  public static int  line_lists$count( outlines$line_lists$list_record outline) {
    // A null list counts as zero items.
    if (outline == null) {
      return 0;
    }
    else {
      return outline.count;
    }
  }

  public static boolean  line_lists$empty( outlines$line_lists$list_record outline) {
    if (outline == null) {
      return true;
    }
    else {
      // Emptiness is judged by first, not by count.
      return (outline.first == null );
    }
  }

  public static int  line_lists$index( outlines$line_lists$list_record outline) {
    if (outline == null) {
      return 0;
    }
    else {
      // index is the 1-based position of current, and is 0 before the first next call or after
      // running past the end.
      return outline.index;
    }
  }

  public static lines$line_record  line_lists$first( outlines$line_lists$list_record outline) {
    // first and last need a non-empty list; on null or empty they throw NullPointerException.
    return outline.first.content;
  }

  public static lines$line_record  line_lists$last( outlines$line_lists$list_record outline) {
    return outline.last.content;
  }

  /**
  * Subprograms for iteration
  */
  public static void  line_lists$reset(outlines$line_lists$list_record outline) {
    // Puts the cursor before the first item, so the next call to next lands on first; prev and
    // next are not cleared here.
    if (outline != null) {
      outline.current = null;
      outline.index = 0;
    }
  }

  /**
   * Example with items A, B: after reset, next gives current A, index 1, next B; again gives B,
   * index 2, next null; again gives current null and index 0. A further call starts over at A.
   */
  public static void  line_lists$next(outlines$line_lists$list_record outline) {
    if (outline == null) {
      return ;
    }

    outline.prev = outline.current;
    if (outline.current == null) {
      outline.current = outline.first;
    }
    else {
      outline.current = outline.current.next;
    }

    if (outline.current != null) {
      outline.next = outline.current.next;
      outline.index = outline.index + 1;
    }
    else {
      outline.next = null;
      outline.index = 0;
    }

  }

  /**
   * Same steps as next, but returns whether the cursor landed on an item, so a while loop over it
   * visits each item once after reset.
   */
  public static boolean  line_lists$next__2(outlines$line_lists$list_record outline) {
    if (outline == null) {
      return false;
    }

    outline.prev = outline.current;
    if (outline.current == null) {
      outline.current = outline.first;
    }
    else {
      outline.current = outline.current.next;
    }

    if (outline.current != null) {
      outline.next = outline.current.next;
      outline.index = outline.index + 1;
      return true;
    }
    else {
      outline.next = null;
      outline.index = 0;
    }

    return false;
  }

  public static boolean  line_lists$next_available( outlines$line_lists$list_record outline) {
    // Reads the cached next field, set by next, next__2, remove_current and insert_after_current;
    // the list must not be null.
    return (outline.next != null);
  }

  public static lines$line_record  line_lists$next_content( outlines$line_lists$list_record outline) {
    return outline.next.content;
  }

  /**
   * Also true right after reset, because current is null until the first next call.
   */
  public static boolean  line_lists$end_of_list( outlines$line_lists$list_record outline) {
    if (outline == null) {
      return true;
    }
    else {
      return (outline.current == null );
    }
  }

  public static lines$line_record  line_lists$current( outlines$line_lists$list_record outline) {
    // Needs the cursor on an item; current is null before the first step and after the end.
    return outline.current.content;
  }

  public static void  line_lists$update_current(outlines$line_lists$list_record outline,  lines$line_record content) {
    outline.current.content = content;
  }

  /**
   * Unlinks current using the prev field cached by the last cursor step, as items have no back
   * link. Example: A, B, C with current B and prev A gives count 2, A.next = C, current C and next
   * null. index is not changed. When count reaches zero, outline.all becomes null and the list
   * record is dropped.
   */
  public static void  line_lists$remove_current(Acc outline) {
    outlines$line_lists$list_record list = (outlines$line_lists$list_record) outline.all;
    outlines$line_lists$item_record oldItem = list.current;

    list.count = list.count - 1;
    list.current = oldItem.next;

    if (list.first == oldItem) {
      list.first = list.current;
    }

    if (list.last == oldItem) {
      list.last = list.prev;
    }

    if (list.current != null) {
      list.next = list.current.next;
    }

    if (list.prev != null) {
      list.prev.next = list.current;
    }

    if (list.count == 0) {
      outline.all = null;
    }
  }

  /**
   * With no current item, the new item is appended at the end; otherwise it is linked between prev
   * and current. It then becomes prev and index grows by one. Example: A, B with current B at
   * index 2 and prev A gives A, X, B, with prev X and index 3.
   */
  public static void  line_lists$insert_before_current(Acc outline,  lines$line_record content) {
    outlines$line_lists$item_record newItem = new outlines$line_lists$item_record();
    line_lists$_init_proc(newItem);
    newItem.content = content;
    if (outline.all == null) {
      outlines$line_lists$list_record created = new outlines$line_lists$list_record();
      line_lists$_init_proc__2(created);
      outline.all = created;
    }
    outlines$line_lists$list_record list = (outlines$line_lists$list_record) outline.all;

    if (list.current == null) {
      if (list.last == null) {
        list.first = newItem;
      }
      else {
        list.last.next = newItem;
      }

      list.last = newItem;
    }
    else {
      newItem.next = list.current;
      if (list.prev != null) {
        list.prev.next = newItem;
      }

      if (list.first == list.current) {
        list.first = newItem;
      }

    }

    list.prev = newItem;
    list.index = list.index + 1;
    list.count = list.count + 1;
  }

  /**
   * With no current item, the new item goes to the front; otherwise it goes right after current.
   * It becomes next, so next_available and next_content see it at once.
   */
  public static void  line_lists$insert_after_current(Acc outline,  lines$line_record content) {
    outlines$line_lists$item_record newItem = new outlines$line_lists$item_record();
    line_lists$_init_proc(newItem);
    newItem.content = content;
    if (outline.all == null) {
      outlines$line_lists$list_record created = new outlines$line_lists$list_record();
      line_lists$_init_proc__2(created);
      outline.all = created;
    }
    outlines$line_lists$list_record list = (outlines$line_lists$list_record) outline.all;

    if (list.current == null) {
      newItem.next = list.first;
      list.first = newItem;
      if (list.last == null) {
        list.last = newItem;
      }

    }
    else {
      newItem.next = list.current.next;
      list.current.next = newItem;
      if (list.last == list.current) {
        list.last = newItem;
      }

    }

    list.next = newItem;
    list.count = list.count + 1;
  }

  /**
   * These item methods give handle-based traversal that does not read or move the list's cursor.
   */
  public static outlines$line_lists$item_record line_lists$first_item( outlines$line_lists$list_record outline) {
    return outline.first;
  }

  public static outlines$line_lists$item_record line_lists$last_item( outlines$line_lists$list_record outline) {
    return outline.last;
  }

  public static void  line_lists$next_item(Acc item) {
    // Advances the handle stored in item.all in place; it becomes null after the last item.
    item.all = ((outlines$line_lists$item_record) item.all).next;
  }

  public static outlines$line_lists$item_record line_lists$next_item__2(outlines$line_lists$item_record item) {
    return item.next;
  }

  public static boolean line_lists$item_invalid(outlines$line_lists$item_record item) {
    // A null handle marks the end of traversal.
    return (item == null);
  }

  public static boolean line_lists$item_equals(outlines$line_lists$item_record item, outlines$line_lists$item_record other) {
    return (item == other);
  }

  public static lines$line_record line_lists$item_content(outlines$line_lists$item_record item) {
    return item.content;
  }

  public static void line_lists$update_item(outlines$line_lists$item_record item,  lines$line_record content) {
    item.content = content;
  }


  /**
   * The caller must pass prev, the item before the removed one (null for the first), because items
   * have no back link. Example: A, B, C with B removed and prev A gives count 2, A.next = C, and
   * item.all moved on to C so a loop can continue.
   */
  public static void line_lists$remove_item(outlines$line_lists$item_record prev, Acc item, Acc outline) {
    outlines$line_lists$item_record removed = (outlines$line_lists$item_record) item.all;
    outlines$line_lists$item_record next = removed.next;
    outlines$line_lists$list_record list = (outlines$line_lists$list_record) outline.all;
    list.count = list.count - 1;
    if (removed == list.first) {
      list.first = next;
    }

    if (removed == list.last) {
      list.last = prev;
    }

    if (prev != null) {
      // When the removed item was last, prev has just become last, so its link is cut.
      if (prev == list.last) {
        prev.next = null;
      }
      else {
        prev.next = next;
      }

    }

    if (list.count == 0) {
      outline.all = null;
    }

    if ( item.all != null) {
      item.all = null;
    }

    item.all = next;
  }

  /**
   * Clears an item before use so it starts with no content and no successor.
   */
  public static void line_lists$_init_proc(outlines$line_lists$item_record item) {
    item.next = null;
    item.content = null;
  }

  /**
   * Resets count, index, both ends and all cursor fields of a new list.
   */
  public static void line_lists$_init_proc__2(outlines$line_lists$list_record list) {
    list.count = 0;
    list.index = 0;
    list.first = null;
    list.last = null;
    list.prev = null;
    list.current = null;
    list.next = null;
  }

  /**
  * I/O subprograms
  */
  // Reads the lines after a moveto: each lineto is a straight, each curveto a cubic, debugging rectfills are
  // passed over; any other line ends the outline and is left for the caller
  public static outlines$line_lists$list_record  read(parsers$parser_record inputFile) throws Throwable {
    // Starts from the empty value (null after _elabs); the first segment creates the list, so
    // input with no segments returns null.
    Acc outline = new Acc();
    outline.all = line_lists$empty_list;
    // Three slots, the most any segment needs (a cubic's two control points and its end).
    real_vectors$vector[] points = new real_vectors$vector[3];
    byte[] lineto = new byte[6];
    "lineto".getBytes(0, 6, lineto, 0);
    byte[] curveto = new byte[7];
    "curveto".getBytes(0, 7, curveto, 0);
    byte[] rectfill = new byte[8];
    "rectfill".getBytes(0, 8, rectfill, 0);
    while (parsers.next_line(inputFile)) {
      int count = read_points(inputFile, points);
      // The number of points read picks which keyword is tried, for example "10 20 lineto" gives
      // count 1 and a straight to (10, 20).
      if (count == 1 && parsers.skip__6(inputFile, lineto, 1, 6)) {
        add_straight(outline, points[0]);
      }
      else if (count == 3 && parsers.skip__6(inputFile, curveto, 1, 7)) {
        add_cubic(outline, points[0], points[1], points[2]);
      }
      else if (!(count == 2 && parsers.skip__6(inputFile, rectfill, 1, 8))) {
        break;
      }
    }
    return (outlines$line_lists$list_record) outline.all;
  }

  // Reads the x y pairs from the cursor on into points, as many as there are room for, and gives how many there
  // were; the cursor stops at the first word that is no number
  public static int read_points(parsers$parser_record inputFile, real_vectors$vector[] points) {
    byte[] number_start = new byte[12];
    "-.0123456789".getBytes(0, 12, number_start, 0);
    int count = 0;
    parsers.skip_any__2(inputFile, parsers.whitespace, 1, parsers.whitespace.length);
    // Stops once points is full, so a line with four pairs reads three, and the fourth is met
    // where the keyword is expected.
    while (count < points.length && parsers.found_any(inputFile, number_start, 1, 12)) {
      points[count] = new real_vectors$vector();
      // x is read before y; each read_number skips the whitespace in front of its word.
      points[count].x = read_number(inputFile);
      points[count].y = read_number(inputFile);
      count++;
      parsers.skip_any__2(inputFile, parsers.whitespace, 1, parsers.whitespace.length);
    }
    return count;
  }

  public static double read_number(parsers$parser_record inputFile) {
    parsers.skip_any__2(inputFile, parsers.whitespace, 1, parsers.whitespace.length);
    // The word runs up to the next whitespace character and is converted over its whole range,
    // bounds 1 to its length.
    byte[] word = parsers.read_word(inputFile, parsers.whitespace, 1, parsers.whitespace.length);
    return real_strings.to_number(word, 1, word.length);
  }

  public static void _elabb() {
  }

}
