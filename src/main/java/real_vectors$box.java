/*
 * Holds a rectangle as four double edges; _deep_copy writes them into the given target, or into a
 * new box when target is null, and returns null for a null source.
 */
import java.io.Serializable;

public class real_vectors$box implements Serializable {
    public double left;
    public double bottom;
    public double right;
    public double top;
    public static real_vectors$box _deep_copy (real_vectors$box target, real_vectors$box source) {
        if (source == null) return null;
        real_vectors$box targ = target;
        if (targ == null) targ = new real_vectors$box();
        targ.left = source.left;
        targ.bottom = source.bottom;
        targ.right = source.right;
        targ.top = source.top;
        return (targ);
    }
    /**
     * Passing null as target makes the clone a separate object.
     */
    public real_vectors$box _deep_clone () { return (_deep_copy(null, this)); }
}
