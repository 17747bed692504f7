package unnamed;

/** Addresses of images on the image host. */
public final class ImageUrlHelper {
    private ImageUrlHelper() {
    }

    /** The full-size image's address for an image's base address (the base address itself). */
    public static String getImageUrl(String baseUrl) {
        return baseUrl;
    }
}
