/**
 * Fills an image record's width and height from the given values unchanged.
 */
public final class images {
   public static void _elabs() {
   }

   public static void _init_proc(images$image_record _init, int width, int height) {
      _init.width = width;
      _init.height = height;
   }
}
