// This component contains the implementation of the type "straight".
public final class straights {
	public static void _elabs() {
	}

	public static lines$line_record create(real_vectors$vector to)
	{
		straights$straight_record Self = new straights$straight_record();
		Self.to = real_vectors$vector._deep_copy(null, to);
		// a length of 0.0 means it is computed on first request
		Self.length = 0.0;
		// The caller receives a clone, so the record built here is never handed out.
		return Self._deep_clone();
	}

	public static void _init_proc(straights$straight_record Init) {
		lines._init_proc(Init);
	}

	public static void _elabb() {
	}
	/*   END straights*/
}
