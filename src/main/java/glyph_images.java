public final class glyph_images
{
    public static void _elabs() {
        // nothing to elaborate
    }

    // Initializes a glyph image: allocates the center vector, then sets up the gray image part.
    public static void _init_proc(glyph_images$glyph_image_record init, int width, int height) {
        init.center = new integer_vectors$vector();
        gray_images._init_proc(init, width, height);
    }
} // glyph_images
