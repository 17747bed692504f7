/*
 * Fetches an image address synchronously on the calling thread, decodes the body into a bitmap,
 * stores it in the shared cache, then posts the outcome to the main thread. Each failure (a
 * non-success response, no body, undecodable data or any thrown error) is logged and sent to
 * onError; onFinished follows either way.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the bitmap of an image address through the app's HTTP client into the cache, and tells the
 * callback on the main thread: onResult with the bitmap (or onError), then onFinished.
 */
public final class BitmapLoadTask implements Runnable {
    private final BitmapCache cache;
    private final String url;
    private final IntParser callback;

    public BitmapLoadTask(BitmapCache cache, String url, IntParser callback) {
        this.cache = cache;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        Throwable error = null;
        // The try-with-resources block closes the response, and with it the body stream, after
        // decoding or a failure.
        try (Response response = GlobalOkHttpManager.getDefaultClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("image " + url + ": HTTP " + response.code());
            }
            bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            // decodeStream returns null for data it cannot decode, so that case is reported like
            // an HTTP failure.
            if (bitmap == null) {
                throw new IOException("image " + url + ": not a picture");
            }
            cache.putBitmap(url, bitmap);
        } catch (Throwable e) {
            Logger.tag("BitmapCache").e(e);
            error = e;
        }
        // Copied into final locals because the posted lambda can only capture effectively final
        // values.
        final Bitmap result = bitmap;
        final Throwable failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                callback.onError(failure);
            } else {
                callback.onResult(result);
            }
            callback.onFinished();
        });
    }
}
