/*
 * Holds a two-dimensional point of doubles; _deep_copy fills the given target, or a new vector
 * when target is null, and returns null for a null source.
 */
import java.io.Serializable;

public class real_vectors$vector implements Serializable {
    public double x, y;
    public static real_vectors$vector _deep_copy (real_vectors$vector target, real_vectors$vector source) {
        if (source == null) return null;
        real_vectors$vector targ = target;
        if (targ == null) targ = new real_vectors$vector();
        targ.x = source.x;
        targ.y = source.y;
        return (targ);
    }
    public real_vectors$vector _deep_clone () { return (_deep_copy(null, this)); }
}
