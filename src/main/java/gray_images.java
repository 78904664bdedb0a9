/**
 * Copies two-level byte pixel arrays and sets up gray image records by giving each a
 * height-by-width pixel array before passing the size to images._init_proc.
 */
public final class gray_images {
   public static void _elabs() {
   }

   public static byte[][] gray_images$gray_pixel_array_2_deep_copy(
      byte[][] _target, int _trgstart, byte[][] _source, int _srccount, int _srcstart) {
      if (_source == null) {
         return null;
      } else {
         byte[][] _result = _target;
         if (_target == null) {
            // A new result takes every row's length from row 0, so an empty source throws here.
            _result = new byte[_source.length][_source[0].length];
         }

         for (int ix = 0;
            ix != _result.length;
            ix++
         ) {
            byte[] s = _source[0 + ix];
            byte[] r = _result[0 + ix];
            System.arraycopy(s, 0, r, 0, r.length);
         }

         return _result;
      }
   }

   public static void _init_proc(gray_images$gray_image_record _init, int width, int height) {
      // Negative sizes become 0 so the allocation cannot fail; images._init_proc still gets the
      // raw values.
      int fit_width = width >= 0 ? width : 0;
      int fit_height = height >= 0 ? height : 0;
      _init.pixels = new byte[fit_height][fit_width];
      images._init_proc(_init, width, height);
   }
}
