/*
 * Holds a heap's capacity (size), its number of live entries (count) and the backing array of
 * intersection records. _deep_copy copies one record into another, reusing the target and its
 * array when the lengths match and allocating otherwise; _deep_clone copies into a fresh record.
 */
import java.io.Serializable;

public class intersection_heaps$heap_record implements Serializable
{
    public int size;
    public int count;
    public intersections$intersection [] items;

    public intersection_heaps$heap_record()
    {
        super();
    }

    public static intersection_heaps$heap_record _deep_copy(intersection_heaps$heap_record _target, intersection_heaps$heap_record _source)
    {
        intersection_heaps$heap_record target = _target;

        if (_source == null)
        {
            return null;
        }

        if (target == null)
        {
            target = new intersection_heaps$heap_record();
        }

        target.size = _source.size;
        target.count = _source.count;
        if (_source.items == null)
        {
            target.items = null;
        }
        else
        {
            // A target array of a different length is replaced, so after the copy
            // target.items.length equals the source's length.
            if ((target.items == null) || (target.items.length != _source.items.length))
            {
                target.items = new intersections$intersection[_source.items.length];
            }
            // Copies every slot of the array, not only the first count, and fills any objects
            // already in the target's slots.
            intersection_heaps.intersection_heaps$content_type_array_deep_copy(target.items, 0, _source.items, _source.items.length, 0);
        }

        return target;
    }

    public intersection_heaps$heap_record _deep_clone()
    {
        return _deep_copy(null, this);
    }
}
