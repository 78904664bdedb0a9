/*
 * Holds an x coordinate and a direction flag, with a helper that copies both fields from a source
 * into a given target, or into a new object when the target is null.
 */
import java.io.Serializable;

public class intersections$intersection implements Serializable
{
    public double x;
    public boolean white_to_black;

    public intersections$intersection()
    {
        super();
    }

    public static intersections$intersection _deep_copy(intersections$intersection _target, intersections$intersection _source)
    {
        intersections$intersection target = _target;

        // A null source returns null even when a target was passed, and that target is left
        // unchanged.
        if (_source == null)
        {
            return null;
        }

        if (target == null)
        {
            target = new intersections$intersection();
        }

        target.x = _source.x;
        target.white_to_black = _source.white_to_black;

        return target;
    }

    public intersections$intersection _deep_clone()
    {
        return _deep_copy(null, this);
    }
}
