/**
 * Holds a shared static flag that _elabs clears and _elabb sets, returning early if already set.
 */
public final class vectors {
	public static boolean vectors_E = false;
	public static void _elabs() {
		vectors_E = false;
	}

	public static void _elabb() {
		if (vectors_E) {
			return;
		}
		vectors_E = true;
	}
}
