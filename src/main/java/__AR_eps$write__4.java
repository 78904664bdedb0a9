// Activation record of eps.write__4: it holds nothing that nested code shares.
public final class __AR_eps$write__4 {
}
