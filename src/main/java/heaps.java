/**
 * Keeps a flag, heaps_E, that _elabs clears and _elabb sets.
 */
public final class heaps {
   public static boolean heaps_E;

   public static void _elabs() {
      heaps_E = false;
   }

   public static void _elabb() {
      heaps_E = true;
   }
}
