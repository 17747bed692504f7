/*
 * Log sink that owns an OfflineEventCache and starts two HandlerThreads. One handler's messages go
 * to CacheCountCallback on the log thread; the other's go to FlushCallback on a separate flush
 * thread, so flushing runs apart from log handling.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class FrogLogger implements LogSink {
    public final Handler flushHandler;
    public final Handler logHandler;
    public final OfflineEventCache logWriter;

    public FrogLogger(KeyValueStore keyValueStore, FrogUploader frogUploader, CacheSizePolicy cacheSizePolicy) {
        this.logWriter = new OfflineEventCache(keyValueStore, frogUploader, cacheSizePolicy);
        HandlerThread handlerThread = new HandlerThread("FrogLogHandlerThread");
        handlerThread.start();
        this.logHandler = new Handler(handlerThread.getLooper(), new CacheCountCallback(this));
        HandlerThread handlerThread2 = new HandlerThread("FrogFlushHandlerThread");
        handlerThread2.start();
        this.flushHandler = new Handler(handlerThread2.getLooper(), new FlushCallback(this));
    }

    public final void flush() {
        Handler handler = this.flushHandler;
        // Only queues message 2 to the flush thread and returns at once; FlushCallback handles it
        // later on that thread.
        handler.sendMessage(handler.obtainMessage(2));
    }
}
