/*
 * Static wrappers over two platform constructors: loading a ResourcesProvider from a
 * resources-table file descriptor, and building a WindowInsetsAnimation from a type mask, an
 * interpolator and a duration.
 */
package unnamed;

import android.content.res.loader.ResourcesProvider;
import android.os.ParcelFileDescriptor;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.io.IOException;

public final class AndroidCompatFactory {
    public static ResourcesProvider loadResourcesProvider(
            ParcelFileDescriptor fd) throws IOException {
        // The null passes no AssetsProvider; a bad table surfaces as IOException.
        return ResourcesProvider.loadFromTable(fd, null);
    }

    public static WindowInsetsAnimation createInsetsAnimation(
            int typeMask,
            Interpolator interpolator,
            long durationMillis) {
        return new WindowInsetsAnimation(typeMask,
                interpolator, durationMillis);
    }
}
