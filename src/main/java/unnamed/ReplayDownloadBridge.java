package unnamed;

import com.vallenix.engine.replay.YLReplayDownloader;

/**
 * Hands the downloader's completion to its listener; downloader and listener are cast to the
 * downloader and listener types.
 */
public final class ReplayDownloadBridge implements YLReplayDownloader.DownloadStatusListener {
    public final Object downloader;
    public final Object listener;

    public ReplayDownloadBridge(Object first, Object second) {
        this.downloader = first;
        this.listener = second;
    }

    @Override
    public void onCompleted(YLReplayDownloader.DownloadStatus[] statuses) {
        YLReplayDownloader.dispatchCompleted((YLReplayDownloader) this.downloader, (YLReplayDownloader.DownloadStatusListener) this.listener, statuses);
    }
}
