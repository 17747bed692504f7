package unnamed;

import com.vallenix.engine.replay.YLReplayDownloader;

import io.sentry.android.core.ActivityLifecycleIntegration;

/**
 * One object serves two callback roles. Each method casts downloader and listener to the types it
 * needs, so they must match the callback actually used.
 */
public final class ReplayDownloadBridge implements YLReplayDownloader.DownloadStatusListener, SentryEventSink {
    public final Object downloader;
    public final Object listener;

    public ReplayDownloadBridge(Object first, Object second) {
        this.downloader = first;
        this.listener = second;
    }

    @Override
    public void send(io.sentry.f scope) {
        ActivityLifecycleIntegration activityLifecycleIntegration = (ActivityLifecycleIntegration) this.downloader;
        // Throws NullPointerException here if downloader is null, before anything is passed to the
        // scope.
        activityLifecycleIntegration.getClass();
        scope.z(new io.sentry.android.core.h(activityLifecycleIntegration, scope, (SentrySpan2) this.listener));
    }

    @Override
    public void onCompleted(YLReplayDownloader.DownloadStatus[] statuses) {
        YLReplayDownloader.dispatchCompleted((YLReplayDownloader) this.downloader, (YLReplayDownloader.DownloadStatusListener) this.listener, statuses);
    }
}
