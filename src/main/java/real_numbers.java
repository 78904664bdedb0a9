// Powers of real numbers
public final class real_numbers {
	public static void _elabs() {
	}

	public static void _elabb() {
	}

	/**
	 * Multiplies directly; square(-3) gives 9 and cube(-2) gives -8.
	 */
	public static double square(double x) {
		return x * x;
	}

	public static double cube(double x) {
		return x * x * x;
	}
}
