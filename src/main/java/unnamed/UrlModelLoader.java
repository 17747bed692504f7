/*
 * Adapts URL models to a loader for ImageUrl. Method a casts the model to URL, wraps it in a new
 * ImageUrl and forwards the sizes and options unchanged; method b accepts every model. The nested
 * factory asks the registry for its ImageUrl-to-InputStream loader.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

public final class UrlModelLoader implements mb2 {
    public final mb2<ImageUrl, InputStream> urlLoader;

    public static final class UrlModelLoaderFactory implements nb2<URL, InputStream> {
        @NonNull
        public mb2<URL, InputStream> c(xc2 registry) {
            return new UrlModelLoader(registry.b(ImageUrl.class, InputStream.class));
        }
    }

    public UrlModelLoader(mb2<ImageUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    public mb2.a a(@NonNull Object model, int i, int i2, @NonNull DecodeOptions options) {
        return this.urlLoader.a(new ImageUrl((URL) model), i, i2, options);
    }

    public boolean b(@NonNull Object model) {
        return true;
    }
}
