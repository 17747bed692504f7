/*
 * Serves two roles, chosen by constructor, and its two fields hold different types in each role.
 * Built from a Context and a URL, it copies a stream into a cache-directory file named after the
 * URL. Built from a SingleObserver and an AtomicReference, it acts as an RxJava SingleObserver: it
 * stores the upstream Disposable in the reference and forwards success and error downstream. Each
 * method casts the fields to its own role's types, so calling it on an object built for the other
 * role throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.network.FileExtension;

import io.reactivex.internal.disposables.DisposableHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public final class CacheFileWriter implements SingleObserver {

    public final Object cacheDir;

    public final Object downstream;

    /**
     * Removes every run of non-word characters from the URL. It then appends the final extension
     * when z4 is true, or the temporary one otherwise.
     */
    public static String buildCacheFileName(String url, FileExtension fileExtension, boolean z4) {
        StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(url.replaceAll("\\W+", ""));
        sb.append(z4 ? fileExtension.extension : fileExtension.tempExtension());
        return sb.toString();
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. The finally blocks close the output and
     * then the input even when copying throws.
     */
    public File writeToCacheFile(InputStream inputStream, FileExtension fileExtension) throws IOException {
        File file = new File(((Context) this.cacheDir).getCacheDir(), buildCacheFileName((String) this.downstream, fileExtension, true));
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    @Override
    public final void onError(Throwable e) {
        ((SingleObserver) this.downstream).onError(e);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.replace((AtomicReference) this.cacheDir, disposable);
    }

    @Override
    public final void onSuccess(Object value) {
        ((SingleObserver) this.downstream).onSuccess(value);
    }

    public CacheFileWriter(Context context, String url) {
        this.cacheDir = context.getApplicationContext();
        this.downstream = url;
    }

    public CacheFileWriter(SingleObserver singleObserver, AtomicReference atomicReference) {
        this.cacheDir = atomicReference;
        this.downstream = singleObserver;
    }
}
