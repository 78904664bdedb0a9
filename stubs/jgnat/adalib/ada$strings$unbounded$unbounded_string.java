// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: Unbounded_String, with Ada's 1-based
// indices. Its characters stand in reference; an assignment shares them until Adjust makes a copy of its own.
package jgnat.adalib;

public class ada$strings$unbounded$unbounded_string extends system$finalization_root$root_controlled {
    public byte[] reference = new byte[0];

    public static void initialize$ND(ada$strings$unbounded$unbounded_string self) {
        self.reference = new byte[0];
    }

    public static void adjust$ND(ada$strings$unbounded$unbounded_string self) {
        self.reference = self.reference.clone();
    }

    public static ada$strings$unbounded$unbounded_string _deep_copy(ada$strings$unbounded$unbounded_string target,
            ada$strings$unbounded$unbounded_string source) {
        if (source == null) {
            return null;
        }
        ada$strings$unbounded$unbounded_string result = target;
        if (result == null) {
            result = new ada$strings$unbounded$unbounded_string();
        }
        result.reference = source.reference;
        return result;
    }

    public static void _assign$ND(ada$strings$unbounded$unbounded_string target,
            ada$strings$unbounded$unbounded_string source) {
        if (target != source) {
            _deep_copy(target, source);
            adjust$ND(target);
        }
    }

    // Fills target, or a new object where it is null, with source(first .. last)
    public static ada$strings$unbounded$unbounded_string to_unbounded_string$ND(ada$strings$unbounded$unbounded_string target,
            byte[] source, int first, int last) {
        ada$strings$unbounded$unbounded_string result = target;
        if (result == null) {
            result = new ada$strings$unbounded$unbounded_string();
        }
        result.reference = java.util.Arrays.copyOf(source, Math.max(0, last - first + 1));
        return result;
    }

    public static byte[] to_string$ND(ada$strings$unbounded$unbounded_string self) {
        return self.reference.clone();
    }

    public static int length$ND(ada$strings$unbounded$unbounded_string self) {
        return self.reference.length;
    }

    public static byte element$ND(ada$strings$unbounded$unbounded_string self, int index) {
        if (index < 1 || index > self.reference.length) {
            // This stub raises constraint_error here, whereas Ada's Element raises
            // Ada.Strings.Index_Error for an index past the length.
            throw new constraint_error("index out of range");
        }
        return self.reference[index - 1];
    }

    // The characters low .. high; empty where high is below low
    public static byte[] slice$ND(ada$strings$unbounded$unbounded_string self, int low, int high) {
        if (low > self.reference.length + 1 || high > self.reference.length || (high >= low && low < 1)) {
            // This stub raises constraint_error, whereas Ada's Slice raises
            // Ada.Strings.Index_Error when low exceeds length + 1 or high exceeds the length.
            throw new constraint_error("slice out of range");
        }
        return high < low ? new byte[0] : java.util.Arrays.copyOfRange(self.reference, low - 1, high);
    }

    public static boolean Oeq__2$ND(ada$strings$unbounded$unbounded_string left, byte[] right, int right_first,
            int right_last) {
        return java.util.Arrays.equals(left.reference, java.util.Arrays.copyOf(right, Math.max(0, right_last - right_first + 1)));
    }
}
