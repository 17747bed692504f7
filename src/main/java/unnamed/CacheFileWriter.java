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

/**
 * The fields change meaning with the constructor. Context and name serve file writing,
 * AtomicReference and observer serve the Single relay. Each method's casts fit only one pair.
 */
public final class CacheFileWriter implements SingleObserver {

    public final Object cacheDir;

    public final Object downstream;

    public static String buildCacheFileName(String str, FileExtension fileExtension, boolean z4) {
        StringBuilder i = new StringBuilder("lottie_cache_");
        i.append(str.replaceAll("\\W+", ""));
        i.append(z4 ? fileExtension.extension : fileExtension.tempExtension());
        return i.toString();
    }

    public File writeToCacheFile(InputStream inputStream, FileExtension fileExtension) throws IOException {
        // Always uses the final extension and overwrites any existing file.
        File file = new File(((Context) this.cacheDir).getCacheDir(), buildCacheFileName((String) this.downstream, fileExtension, true));
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int i = inputStream.read(bArr);
                    if (i == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, i);
                }
                fileOutputStream.flush();
            } finally {
                // Both streams are closed even when reading or writing throws.
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    @Override
    public final void onError(Throwable th2) {
        ((SingleObserver) this.downstream).onError(th2);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Replace stores the new disposable without disposing the previous one.
        DisposableHelper.replace((AtomicReference) this.cacheDir, disposable);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((SingleObserver) this.downstream).onSuccess(obj);
    }

    public CacheFileWriter(Context context, String str) {
        // The application context is kept so that no Activity is retained.
        this.cacheDir = context.getApplicationContext();
        this.downstream = str;
    }

    public CacheFileWriter(SingleObserver singleObserver, AtomicReference atomicReference) {
        this.cacheDir = atomicReference;
        this.downstream = singleObserver;
    }
}
