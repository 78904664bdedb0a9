// Elementary functions of real numbers
public final class real_functions {
	public static void _elabs() {
	}

	public static void _elabb() {
	}

	public static double sqrt(double x) {
		return Math.sqrt(x);
	}
}
