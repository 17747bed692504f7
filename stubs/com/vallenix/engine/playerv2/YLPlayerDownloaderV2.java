// Stand-in for the YL player engine's pre-downloader callbacks (native engine, not served): listener
// types and the forwarding helpers the app calls.
package com.vallenix.engine.playerv2;

public class YLPlayerDownloaderV2 {
    public static class DownloadStatus {
        public String url;
        public int status;
        public long downloadedSize;
    }

    public interface DownloadListener { void onDownloadStatusChanged(DownloadStatus status); }

    public interface DownloadStatusListener { void onCompleted(DownloadStatus[] statuses); }

    public interface CacheSizeListener { void onCompleted(long size); }

    public static void dispatchCompleted(DownloadStatusListener listener, DownloadStatus[] statuses) {
        listener.onCompleted(statuses);
    }

    public static void notifyCacheSize(CacheSizeListener listener, long size) {
        listener.onCompleted(size);
    }
}
