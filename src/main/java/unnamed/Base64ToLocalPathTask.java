/*
 * Decodes a base64 image from a web bridge request on a background thread and saves it through
 * ImageCacheManager under a key made from the bean's hash code. doInBackground yields the cached
 * file's path, or null on any failure. onPostExecute then triggers the bean on the web host with
 * either the path or code 2300. The host is held weakly, and each callback is skipped if the host
 * has been collected.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.bramenia.android.common.webview.base.JsBridgeBean;
import com.bramenia.android.common.webview.bean.Base64ToLocalPathBean;

import java.io.ByteArrayInputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class Base64ToLocalPathTask
        extends AsyncTask {

    @NotNull
    public final Base64ToLocalPathBean bean;

    @NotNull
    public final WeakReference<WebAppHost> webAppRef;

    public Base64ToLocalPathTask(
            @NotNull WebAppHost webApp,
            @NotNull Base64ToLocalPathBean bean) {
        Intrinsics.checkNotNullParameter(webApp, "webApp");
        Intrinsics.checkNotNullParameter(bean, "bean");
        this.bean = bean;
        this.webAppRef = new WeakReference<WebAppHost>(webApp);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Base64ToLocalPathBean bean = this.bean;
        Intrinsics.checkNotNullParameter(params, "params");
        Bitmap bitmap = null;
        String absolutePath = null;
        try {
            // Flag 0 is Base64.DEFAULT; a malformed string throws IllegalArgumentException, which
            // the catch below logs, leaving the path null.
            byte[] decode = android.util.Base64.decode(bean.getData(), 0);
            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(decode));
            if (bitmap == null) {
                return null;
            }
            // Beans with equal hash codes share a cache key, so a later request overwrites the
            // earlier file.
            String key = String.valueOf(bean.hashCode());
            ImageCacheManager.getInstance().saveBitmap(bitmap, key);
            absolutePath = ImageCacheManager.getInstance().diskCache.getFile(key).getAbsolutePath();
        } catch (Exception e) {
            TreeLogger.tree.warn("Base64ToLocalPathTask e = " + e.getMessage());
        } finally {
            // Recycled once the bitmap has been saved or saving has failed; the path string stays
            // valid because it refers to the file on disk.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return absolutePath;
    }

    @Override
    public final void onPostExecute(Object resultObject) {
        String result = (String) resultObject;
        super.onPostExecute(result);
        Reference<WebAppHost> weakReference = this.webAppRef;
        JsBridgeBean jsBridgeBean = this.bean;
        // Null covers both an image that could not be decoded and an exception caught above; both
        // cases report 2300.
        if (result == null) {
            WebAppHost webApp = weakReference.get();
            if (webApp != null) {
                jsBridgeBean.trigger(webApp, Integer.valueOf(2300));
            }
        } else {
            WebAppHost webApp = weakReference.get();
            if (webApp != null) {
                jsBridgeBean.trigger(webApp, null, result);
            }
        }
    }
}
