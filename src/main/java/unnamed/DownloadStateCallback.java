/*
 * Records per-task flags in the downloader's maps under taskKey: closing sets openStates to false,
 * and a toggle to disabled sets toggleStates to false.
 */
package unnamed;

import com.vallenix.android.zebra.downloadcomponent.downloader.impl.DownloaderImpl;

public final class DownloadStateCallback implements ToggleListener {
    public final DownloaderImpl downloader;
    public final String taskKey;

    public DownloadStateCallback(DownloaderImpl downloader, String taskKey) {
        this.downloader = downloader;
        this.taskKey = taskKey;
    }

    @Override
    public void onClose() {
        this.downloader.openStates.put(this.taskKey, Boolean.FALSE);
    }

    @Override
    public void onToggle(boolean enabled) {
        // Enabling writes nothing, so a prior false entry stays until other code changes it.
        if (!enabled) {
            this.downloader.toggleStates.put(this.taskKey, Boolean.FALSE);
        }
    }
}
