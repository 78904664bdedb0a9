// Activation record of eps.read__4: it holds nothing that nested code shares.
public final class __AR_eps$read__4 {
}
