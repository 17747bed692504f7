/*
 * Callable that opens a raw resource and synchronously parses it into a Lottie composition result.
 * It uses rawRes_ followed by the resource id as the cache key and asks the factory to close the
 * stream.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.concurrent.Callable;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

public final class RawResourceLoader implements Callable {
    public final Context context;
    public final int resId;

    public RawResourceLoader(Context context, int i) {
        this.context = context;
        this.resId = i;
    }

    @Override
    public final Object call() throws Exception {
        Context context = this.context;
        int i = this.resId;
        try {
            return LottieCompositionFactory.fromJsonInputStreamSync(context.getResources().openRawResource(i), "rawRes_" + i, true);
        } catch (Resources.NotFoundException e) {
            return new LottieResult<>(e);
        }
    }
}
