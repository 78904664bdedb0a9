// Activation record of eps.write__3: it holds nothing that nested code shares.
public final class __AR_eps$write__3 {
}
