/*
 * Resets a download task's flag when closed: onClose stores FALSE under taskKey in the
 * downloader's shared taskFlags map, and onToggle does nothing.
 */
package unnamed;

import com.vallenix.android.zebra.downloadcomponent.downloader.impl.ZBEasyDownloaderImpl;

import java.util.concurrent.ConcurrentHashMap;

public final class DownloadResetListener implements ToggleListener {

    public final ZBEasyDownloaderImpl downloader;

    public final String taskKey;

    public DownloadResetListener(ZBEasyDownloaderImpl downloader, String taskKey) {
        this.downloader = downloader;
        this.taskKey = taskKey;
    }

    @Override
    public void onClose() {
        ConcurrentHashMap<String, Boolean> taskFlags = this.downloader.taskFlags;
        // ConcurrentHashMap rejects null keys, so a null taskKey throws here.
        taskFlags.put(this.taskKey, Boolean.FALSE);
    }

    @Override
    public void onToggle(boolean enabled) {
    }
}
