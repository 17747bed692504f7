package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Adapts Uri models with an http or https scheme to a loader keyed by GlideUrl, passing width,
 * height and options through unchanged.
 */
public final class HttpUriLoader<Data> implements ModelLoader {

    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, Data> urlLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final LoadData buildLoadData(@NonNull Object model, int width, int height,
            @NonNull Options options) {
        // The model is cast to Uri, so any other model type throws ClassCastException. Check it
        // with handles() first.
        GlideUrl glideUrl = new GlideUrl(((Uri) model).toString());
        return urlLoader.buildLoadData(glideUrl, width, height, options);
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        // The match is exact and case-sensitive, so "HTTP" fails. A Uri with no scheme gives null,
        // which the set never contains.
        return SUPPORTED_SCHEMES.contains(((Uri) model).getScheme());
    }

    /**
     * Factory for producing {@link HttpUriLoader}s from {@link Uri}s.
     */
    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        @NonNull
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
            // The registry supplies the GlideUrl-to-InputStream loader that this loader delegates
            // to.
            return new HttpUriLoader<>(registry.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {}
    }
}
