/*
 * Implements a growable binary min-heap of intersection records ordered by x through
 * intersections.Olt, with 1-based heap positions mapped onto a 0-based array. The heap record is
 * reached through an Acc holder so that growing can swap in a new record. insert grows the heap
 * when it is null or full, copies the element to the end and calls rise. extract copies out the
 * root, moves the last item to the root and calls sink. Items move by deep copy, not by swapping
 * references, so each slot keeps its own object.
 */
import jgnat.adalib.Acc;
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.ada$exceptions;
import jgnat.adalib.ada$text_io;
import jgnat.adalib.constraint_error;
import jgnat.adalib.system$soft_links;

public final class intersection_heaps
{
  /**
   * _elabs sets this to null; insert, resize, count and debug treat a null record as an empty
   * heap.
   */
  public static intersection_heaps$heap_record empty_heap;

  /**
   * Fills each slot with a fresh intersection so later deep copies have a target object. A
   * negative size gives a zero-length array, but the size field keeps the negative value.
   */
  public static void _init_proc (intersection_heaps$heap_record record, int size)
  {
     int item_count;
     intersections$intersection[] new_items;

    item_count = size;
    if (item_count < 0)
    {
      item_count = 0;
    }
    new_items = new intersections$intersection[item_count];
    for (int index = 0; index != new_items.length; index++)
    {
      new_items[index] = new intersections$intersection();
    }
    record.items = new_items;
    record.size = size;
    record.count = 0;

    return;
  }

  public static void _elabs ()
  {
    empty_heap = null;

    return;
  }

  public static void _elabb ()
  {

    return;
  }

  /**
   * Builds a new record with new_size slots and copies the first count items from the old record.
   * If the new size is smaller, count is cut down: resizing a heap with count 10 to size 8 keeps
   * items 1 to 8. The holder then points at the new record.
   */
  public static void resize (Acc heap_acc, int new_size)
  {
     intersection_heaps$heap_record new_heap;

    new_heap = new intersection_heaps$heap_record();
    _init_proc(new_heap, new_size);
    if (((intersection_heaps$heap_record)heap_acc.all) == null)
    {
      new_heap.count = 0;
    }
    else
    {
      new_heap.count = ((intersection_heaps$heap_record)heap_acc.all).count;
    }
    if (new_heap.count > new_heap.size)
    {
      new_heap.count = new_heap.size;
    }
    for (int index = 1; index <= new_heap.count; index++)
    {
      intersections$intersection._deep_copy(new_heap.items[index - 1], ((intersection_heaps$heap_record)heap_acc.all).items[index - 1]);
    }
    if (((intersection_heaps$heap_record)heap_acc.all) != null)
    {
      heap_acc.all = null;
    }
    heap_acc.all = new_heap;

    return;
  }

  public static void deallocate (Acc heap_acc)
  {

    if (((intersection_heaps$heap_record)heap_acc.all) != null)
    {
      heap_acc.all = null;
    }
    heap_acc.all = null;

    return;
  }

  /**
   * A null heap starts with 8 slots; otherwise capacity doubles, 8 to 16 to 32. The check rejects
   * a doubled size below 1, which covers a size of 0 and an int overflow that wraps negative.
   */
  public static void grow (Acc heap_acc)
  {
     int new_size;

    if (((intersection_heaps$heap_record)heap_acc.all) == null)
    {
      resize(heap_acc, 8);
    }
    else
    {
      new_size = 2 * ((intersection_heaps$heap_record)heap_acc.all).size;
      if (new_size < 1 || new_size > Integer.MAX_VALUE)
      {
        throw new constraint_error();
      }
      resize(heap_acc, new_size);
    }

    return;
  }

  /**
   * Positions are 1-based. The contents are exchanged by deep copies through a temporary, so the
   * objects stay in their slots and only their fields change.
   */
  public static void swap (intersection_heaps$heap_record heap, int i1, int i2)
  {
     intersections$intersection temp;

    temp = new intersections$intersection();
    intersections$intersection._deep_copy(temp, heap.items[i1 - 1]);
    intersections$intersection._deep_copy(heap.items[i1 - 1], heap.items[i2 - 1]);
    intersections$intersection._deep_copy(heap.items[i2 - 1], temp);

    return;
  }

  /**
   * The parent of pos is pos/2, so 5 maps to 2. The item climbs only while its x is strictly
   * smaller than its parent's, so equal x values stop the climb.
   */
  public static void rise (intersection_heaps$heap_record heap, int pos)
  {
     int rise_pos;

    if (pos == 1)
    {
      return;
    }
    rise_pos = pos / 2;
    if (rise_pos < 1 || rise_pos > Integer.MAX_VALUE)
    {
      throw new constraint_error();
    }
    if (intersections.Olt(heap.items[pos - 1], heap.items[rise_pos - 1]))
    {
      swap(heap, rise_pos, pos);
      rise(heap, rise_pos);
    }

    return;
  }

  // Moves the item at pos down, swapping with the smaller child while it is smaller.
  public static void sink (intersection_heaps$heap_record heap, int pos)
  {
     int sink_pos;
     boolean swap_needed;

    // The children of pos are 2*pos and 2*pos+1. When 2*pos is past count, pos has no child and
    // the descent ends.
    sink_pos = pos * 2;
    if (sink_pos < 1 || sink_pos > Integer.MAX_VALUE)
    {
      throw new constraint_error();
    }
    if (sink_pos > heap.count)
    {
      return;
    }
    swap_needed = intersections.Olt(heap.items[sink_pos - 1], heap.items[pos - 1]);
    if (swap_needed)
    {
      // The left child is smaller than pos. The right child is used instead only if it is strictly
      // smaller than the left, so ties go to the left.
      if (sink_pos + 1 <= heap.count)
      {
        swap_needed = intersections.Olt(heap.items[sink_pos + 1 - 1], heap.items[sink_pos - 1]);
        if (swap_needed)
        {
          sink_pos = sink_pos + 1;
        }
      }
      swap(heap, sink_pos, pos);
      sink(heap, sink_pos);
    }
    else
    {
      // The left child is not smaller, so only the right child can be. Example: positions 1 to 3
      // with x values 5, 7, 3 swap position 1 with position 3.
      sink_pos = sink_pos + 1;
      if (sink_pos > heap.count)
      {
        return;
      }
      swap_needed = intersections.Olt(heap.items[sink_pos - 1], heap.items[pos - 1]);
      if (swap_needed)
      {
        swap(heap, sink_pos, pos);
        sink(heap, sink_pos);
      }
    }

    return;
  }

  /**
   * Growing first ensures there is a slot at position count+1. The element is copied into that
   * slot rather than stored by reference, then rises.
   */
  public static void insert (Acc heap_acc, intersections$intersection elem)
  {

    if (((intersection_heaps$heap_record)heap_acc.all) == null || ((intersection_heaps$heap_record)heap_acc.all).count == ((intersection_heaps$heap_record)heap_acc.all).size)
    {
      grow(heap_acc);
    }
    ((intersection_heaps$heap_record)heap_acc.all).count = ((intersection_heaps$heap_record)heap_acc.all).count + 1;
    intersections$intersection._deep_copy(((intersection_heaps$heap_record)heap_acc.all).items[(((intersection_heaps$heap_record)heap_acc.all).count) - 1], elem);
    int last = ((intersection_heaps$heap_record)heap_acc.all).count;
    if (last < 1 || last > Integer.MAX_VALUE)
    {
      throw new constraint_error();
    }
    rise((intersection_heaps$heap_record)heap_acc.all, last);

    return;
  }

  /**
   * Requires count of at least 1. After the last item moves to the root and count drops, the slot
   * just past count still holds that item's values.
   */
  public static intersections$intersection extract (intersection_heaps$heap_record heap)
  {
     intersections$intersection top;
     int new_count;

    top = intersections$intersection._deep_copy(null, heap.items[0]);
    intersections$intersection._deep_copy(heap.items[0], heap.items[heap.count - 1]);
    new_count = (heap.count) - 1;
    if (new_count < 0 || new_count > Integer.MAX_VALUE)
    {
      throw new constraint_error();
    }
    heap.count = new_count;
    sink(heap, 1);

    return intersections$intersection._deep_copy(null, top);
  }

  /**
   * Copies elements 0 to _srccount-1, from last to first. A null target gets a new array of the
   * source's length, and each slot is filled through intersection._deep_copy into any object
   * already there.
   */
  public static intersections$intersection[] intersection_heaps$content_type_array_deep_copy (intersections$intersection[] _target, int _trgstart, intersections$intersection[] _source, int _srccount, int _srcstart)
  {
     intersections$intersection[] result;
     int remaining;

    if (_source == null)
    {
      return null;
    }
    result = _target;
    if (_target == null)
    {
      result = new intersections$intersection[_source.length];
    }
    remaining = _srccount;
    while (--remaining >= 0)
    {
      result[remaining] = intersections$intersection._deep_copy(result[remaining], _source[remaining]);
    }

    return result;
  }

  /**
   * A null heap counts as empty.
   */
  public static int count (intersection_heaps$heap_record heap)
  {

    if (heap == null)
    {
      return 0;
    }
    else
    {
      return heap.count;
    }
  }

  public static void debug$L_2$B13b$_clean (__AR_intersection_heaps$debug rec)
  {

    return;
  }

  /**
   * Prints the items in array order separated by commas, which is heap order and not sorted order.
   * A null heap prints "null".
   */
  public static void debug (intersection_heaps$heap_record heap) throws Throwable
  {
    byte[] _str0;
    java.lang.Object _save_occurrence;
    __AR_intersection_heaps$debug _local_record;
    byte[] str2;

    _local_record = new __AR_intersection_heaps$debug();
    str2 = null;
    if (heap == null)
    {
      _str0 = new byte[4];
      "null".getBytes(0, 4, _str0, 0);
      ada$text_io.put_line__2(_str0, 1, 4);
    }
    else
    {
      for (int j = 1; j <= heap.count; j++)
      {
        if (j > 1)
        {
          ada$text_io.put__2((byte)',');
        }
        // If formatting raises an exception, it is recorded, the block cleanup runs and the saved
        // occurrence is re-raised, so the cleanup runs on both paths.
        try
        {
          str2 = intersections.to_string(heap.items[j - 1]);
          ada$text_io.put__4(str2, 1, str2.length);
        }
        catch (Throwable throwable)
        {
          system$soft_links.update_exception.Invoke(throwable);

          _save_occurrence = null;
          Acc _save_occurrence_holder = new Acc();
          ada$exceptions.save_occurrence(_save_occurrence_holder, system$soft_links.get_current_excep.Invoke().all);
          _save_occurrence = _save_occurrence_holder.all;
          intersection_heaps.debug$L_2$B13b$_clean(_local_record);
          GNAT_libc.reraise_occurrence_no_defer(_save_occurrence);
        }
        intersection_heaps.debug$L_2$B13b$_clean(_local_record);
      }
      ada$text_io.new_line__2(1);
    }

    return;
  }

}
