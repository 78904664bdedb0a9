import jgnat.adalib.Acc;
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.ada$exceptions;
import jgnat.adalib.ada$text_io;
import jgnat.adalib.constraint_error;
import jgnat.adalib.system$soft_links;

public final class intersection_heaps
{
  public static intersection_heaps$heap_record empty_heap;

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

  public static void resize (Acc heap_acc, int new_size)
  {
     intersection_heaps$heap_record new_heap;
     intersection_heaps$heap_record fresh_heap;
     int count_limit;
     int loop_limit;

    new_heap = null;
    fresh_heap = new intersection_heaps$heap_record();
    _init_proc(fresh_heap, new_size);
    new_heap = fresh_heap;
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
    count_limit = new_heap.count;
    loop_limit = count_limit;
    for (int index = 1; index <= loop_limit; index++)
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

  public static void grow (Acc heap_acc)
  {
     int new_size;
     int doubled;
     Acc tmp0;
     Acc tmp1;

    if (((intersection_heaps$heap_record)heap_acc.all) == null)
    {
      tmp0 = new Acc();
      tmp0.all = heap_acc.all;
      resize(tmp0, 8);
      heap_acc.all = ((intersection_heaps$heap_record)tmp0.all);
    }
    else
    {
      tmp1 = new Acc();
      tmp1.all = heap_acc.all;
      doubled = 2 * ((intersection_heaps$heap_record)heap_acc.all).size;
      if (doubled < 1 || doubled > Integer.MAX_VALUE)
      {
        throw new constraint_error();
      }
      new_size = doubled;
      resize(tmp1, new_size);
      heap_acc.all = ((intersection_heaps$heap_record)tmp1.all);
    }

    return;
  }

  public static void swap (intersection_heaps$heap_record heap, int i1, int i2)
  {
     intersections$intersection temp;

    temp = new intersections$intersection();
    intersections$intersection._deep_copy(temp, heap.items[i1 - 1]);
    intersections$intersection._deep_copy(heap.items[i1 - 1], heap.items[i2 - 1]);
    intersections$intersection._deep_copy(heap.items[i2 - 1], temp);

    return;
  }

  public static void rise (intersection_heaps$heap_record heap, int pos)
  {
     int rise_pos;
     int half;
     boolean is_less;
     boolean do_swap;

    if (pos == 1)
    {
      return;
    }
    half = pos / 2;
    if (half < 1 || half > Integer.MAX_VALUE)
    {
      throw new constraint_error();
    }
    rise_pos = half;
    is_less = intersections.Olt(heap.items[pos - 1], heap.items[rise_pos - 1]);
    do_swap = is_less;
    if (do_swap)
    {
      swap(heap, rise_pos, pos);
      rise(heap, rise_pos);
    }

    return;
  }

  // Moves the item at pos down, swapping with the smaller child while it is smaller.
  public static void sink (intersection_heaps$heap_record heap, int pos)
  {
     int child;
     int doubled;
     int sink_pos;
     boolean is_less;
     boolean swap_needed;

    doubled = pos * 2;
    if (doubled < 1 || doubled > Integer.MAX_VALUE)
    {
      throw new constraint_error();
    }
    sink_pos = doubled;
    child = sink_pos;
    if (child > heap.count)
    {
      return;
    }
    is_less = intersections.Olt(heap.items[child - 1], heap.items[pos - 1]);
    swap_needed = is_less;
    if (swap_needed)
    {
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

  public static void insert (Acc heap_acc, intersections$intersection elem)
  {

    if (((intersection_heaps$heap_record)heap_acc.all) == null || ((intersection_heaps$heap_record)heap_acc.all).count == ((intersection_heaps$heap_record)heap_acc.all).size)
    {
      Acc tmp0 = new Acc();
      tmp0.all = heap_acc.all;
      grow(tmp0);
      heap_acc.all = ((intersection_heaps$heap_record)tmp0.all);
    }
    ((intersection_heaps$heap_record)heap_acc.all).count = ((intersection_heaps$heap_record)heap_acc.all).count + 1;
    intersections$intersection._deep_copy(((intersection_heaps$heap_record)heap_acc.all).items[(((intersection_heaps$heap_record)heap_acc.all).count) - 1], elem);
    intersection_heaps$heap_record heap0 = ((intersection_heaps$heap_record)heap_acc.all);
    int rise1 = ((intersection_heaps$heap_record)heap_acc.all).count;
    if (rise1 < 1 || rise1 > Integer.MAX_VALUE)
    {
      throw new constraint_error();
    }
    rise(heap0, rise1);

    return;
  }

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

  public static intersections$intersection[] intersection_heaps$content_type_array_deep_copy (intersections$intersection[] _target, int _trgstart, intersections$intersection[] _source, int _srccount, int _srcstart)
  {
     intersections$intersection[] result;
     int remaining;
     int source_index;
     int target_index;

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
    source_index = _srcstart;
    target_index = _trgstart;
    while (--remaining >= 0)
    {
      result[remaining] = intersections$intersection._deep_copy(result[remaining], _source[remaining]);
      target_index++;
      source_index++;
    }

    return result;
  }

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

  public static void debug (intersection_heaps$heap_record heap) throws Throwable
  {
    Throwable _excep;
    byte[] _str0;
    byte[] _str1;
    java.lang.Object _save_occurrence;
    int j;
    int loop_limit;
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
      loop_limit = heap.count;
      for (int index = 1; index <= loop_limit; index++)
      {
        j = index;
        if (j > 1)
        {
          // separator ','
          ada$text_io.put__2((byte)44);
        }
        try
        {
          str2 = intersections.to_string(heap.items[j - 1]);
          _str1 = str2;
          ada$text_io.put__4(_str1, 1, _str1.length);
        }
        catch (Throwable throwable)
        {
          _excep = throwable;
          system$soft_links.update_exception.Invoke(_excep);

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
