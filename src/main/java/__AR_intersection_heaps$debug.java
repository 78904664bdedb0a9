// Activation record of intersection_heaps.debug: it holds nothing that nested code shares.
public final class __AR_intersection_heaps$debug {
}
