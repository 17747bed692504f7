/*
 * Loads the engine's native library, then finds the app's files, code-cache and Flutter
 * directories. When the Context returns null for one of them, it builds a path under the data
 * directory instead. The files and cache paths come back in a FlutterLoader.a. The whole task runs
 * inside one trace section.
 */
package unnamed;

import android.content.Context;

import androidx.tracing.Trace;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Loads the Flutter native library and resolves the files and cache directories used by the engine.
 */
public final class FlutterLoaderInitTask implements Callable<FlutterLoader.a> {
    public final Context context;
    public final FlutterLoader loader;

    public FlutterLoaderInitTask(FlutterLoader flutterLoader, Context mContext) {
        this.loader = flutterLoader;
        this.context = mContext;
    }

    @Override
    public FlutterLoader.a call() throws Exception {
        final FlutterLoader flutterLoader = this.loader;
        // The section ends in finally, so a failure in loadLibrary still pairs begin with end.
        Trace.beginSection(StackTraceUtils.truncate("FlutterLoader initTask"));
        try {
            FlutterJNI flutterJNI = flutterLoader.e;
            flutterJNI.loadLibrary();
            flutterJNI.updateRefreshRate();
            // After the library loads, a DispatchRunnable with argument 4 goes to the loader's
            // executor f; this method does not wait for it.
            flutterLoader.f.execute(new DispatchRunnable(this, 4));
            File file = context.getFilesDir();
            // A fallback path is built from getDataDir only when the Context getter returns null.
            if (file == null) {
                file = new File(context.getDataDir(), "files");
            }
            String filesDir = file.getPath();
            // The code cache comes first, then the regular cache, then dataDir/cache. For example,
            // if both getters return null, the path ends in "cache".
            File cacheDir = context.getCodeCacheDir();
            if (cacheDir == null) {
                cacheDir = context.getCacheDir();
            }
            if (cacheDir == null) {
                cacheDir = new File(context.getDataDir(), "cache");
            }
            String cacheDirPath = cacheDir.getPath();
            // Android's getDir creates the "flutter" directory if it is missing.
            File flutterIsolateRoot = context.getDir("flutter", Context.MODE_PRIVATE);
            if (flutterIsolateRoot == null) {
                flutterIsolateRoot = new File(context.getDataDir(), "app_flutter");
            }
            flutterIsolateRoot.getPath();
            return new FlutterLoader.a(filesDir, cacheDirPath);
        } finally {
            Trace.endSection();
        }
    }
}
