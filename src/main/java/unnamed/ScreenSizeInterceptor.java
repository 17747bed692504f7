/*
 * An OkHttp interceptor that adds the screen size to every request. Despite their names, the
 * widthPixels and heightPixels headers carry the short and long sides in dp.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
public final class ScreenSizeInterceptor implements Interceptor {
    public final int screenHeight;
    public final int screenWidth;
    public int shortSideDp;
    public volatile boolean sizeOverridden;

    /**
     * Converts the display's pixels to dp by dividing by density and truncating. For example,
     * 1080×2340 at density 2.75 gives 392 and 850. If that throws, the raw pixel sides are used
     * instead and the error is logged.
     */
    public ScreenSizeInterceptor() {
        Context context = AppContextUtils.getAppContext();
        float density = context.getResources().getDisplayMetrics().density;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        try {
            this.shortSideDp = (int) (Math.min(this.screenWidth, this.screenHeight) / density);
            this.longSideDp = (int) (Math.max(this.screenWidth, this.screenHeight) / density);
        } catch (Throwable th) {
            this.shortSideDp = Math.min(this.screenWidth, this.screenHeight);
            this.longSideDp = Math.max(this.screenWidth, this.screenHeight);
            Logger.INSTANCE.error(th);
        }
    }

    public int longSideDp;

    @Override // okhttp3.Interceptor
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        int width;
        int height;
        // Once both override values are non-zero, the next request adopts them a single time. The
        // flag blocks any later change. Locking keeps each request's width and height pair
        // consistent.
        synchronized (this) {
            if (ScreenSizeOverride.widthOverride != 0 && ScreenSizeOverride.heightOverride != 0 && !this.sizeOverridden) {
                this.shortSideDp = ScreenSizeOverride.widthOverride;
                this.longSideDp = ScreenSizeOverride.heightOverride;
                this.sizeOverridden = true;
            }
            width = this.shortSideDp;
            height = this.longSideDp;
        }
        return chain.proceed(chain.request().newBuilder().header("widthPixels", String.valueOf(width)).header("heightPixels", String.valueOf(height)).build());
    }
}
