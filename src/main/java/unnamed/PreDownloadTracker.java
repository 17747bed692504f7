/*
 * Tracks pre-download progress and reports each lifecycle step as a preDownload/event analytics
 * event, with status 1 from onStart, 2 from onStop, 3 from onDone and 4 from onError. onStart
 * resets the current counters, onFileDownloaded adds to them under the instance lock, and onStop
 * or onDone add them into static running totals of files, bytes and elapsed time. Start, stop and
 * done also send a short text line through logToURL.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.android.zebraenglish.util.CarpUtilsKt;
import com.zebra.biz.launch.LaunchServiceApi;
import com.zebra.service.download.DownloaderServiceApi;
import com.zebra.service.predownload.PreDownloadServiceApi;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class PreDownloadTracker extends DownloadEventListener {

    @NotNull
    public static final PreDownloadTracker instance;
    /**
     * All counters are static; pageCount and totalBytes hold the current run, and the total fields
     * accumulate across runs.
     */
    public static int pageCount;
    public static int totalPages;
    public static long totalBytes;
    public static long totalSize;
    public static long totalElapsed;

    static {
        PreDownloadTracker tracker = new PreDownloadTracker();
        // The inherited page and sessionId start as an empty string and -1.
        tracker.page = "";
        tracker.sessionId = "-1";
        instance = tracker;
    }

    @Override
    public final void onFileDownloaded(long bytes) {
        // Locked on the shared instance so concurrent completions don't lose increments.
        synchronized (this) {
            pageCount = pageCount + 1;
            totalBytes = totalBytes + bytes;
        }
    }

    @Override
    public final void reportProgress(long duration, long size, int count) {
        // Passes count, duration and size straight to uploadCarp, alongside fixed arguments.
        PreDownloadServiceApi.INSTANCE.uploadCarp(7, 0, count, duration, size, 0L);
    }

    @Override
    public final void onDone() {
        totalPages += pageCount;
        totalSize += totalBytes;
        // The run's time is measured from the inherited startTime and added to the total before
        // logging, so the event carries cumulative duration, files and bytes.
        long elapsed = System.currentTimeMillis() - startTime;
        long elapsedTotal = totalElapsed + elapsed;
        totalElapsed = elapsedTotal;
        logEvent(3, elapsedTotal, total, 0, totalPages, totalSize, "");
        // For page 3 this is done_page_3.
        String message = "done_page_" + page;
        PreDownloadServiceApi preDownloadServiceApi = PreDownloadServiceApi.INSTANCE;
        preDownloadServiceApi.logToURL(message);
    }

    @Override
    public final void onError(@NotNull String errInfo) {
        // Reports the cumulative totals from the last stop or done, not the current run's
        // counters.
        logEvent(4, totalElapsed, total, 0, totalPages, totalSize, errInfo);
    }

    @Override
    public final void onStart(int needCount) {
        pageCount = 0;
        totalBytes = 0L;
        // Share of files still needed, rounded: needCount 30 of total 120 gives 25. With total 0
        // the division gives NaN or infinity, which Math.round turns into 0 or Integer.MAX_VALUE.
        int round = Math.round((needCount * 100.0f) / total);
        // The start duration is measured from app startup, not from startTime.
        logEvent(1, System.currentTimeMillis() - LaunchServiceApi.INSTANCE.getStartUpTimeUtils().getStartTime(), total, round, 0, 0L, "");
        PreDownloadServiceApi preDownloadServiceApi = PreDownloadServiceApi.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("start_AB_");
        sb.append(preDownloadServiceApi.getPreDownloaderABTestLogic().getPreType());
        sb.append("_total_");
        // The message reads start_AB_<preType>_total_, then a middle part that appendTotals builds
        // from total and needCount, then the resume flag.
        LogFormatter.appendTotals(sb, total, "_need_", needCount, "_resumeOn_");
        sb.append(DownloaderServiceApi.INSTANCE.isResumeDownloadOn());
        String message = sb.toString();
        PreDownloadServiceApi preDownloadServiceApi2 = PreDownloadServiceApi.INSTANCE;
        preDownloadServiceApi2.logToURL(message);
    }

    @Override
    public final void onStop() {
        // Does nothing unless the inherited times is positive.
        if (times > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            // Unlike onDone, this event carries only the current run's files and bytes, which are
            // then added to the totals.
            logEvent(2, elapsed, total, 0, pageCount, totalBytes, "");
            totalPages += pageCount;
            totalSize += totalBytes;
            totalElapsed += elapsed;
            String message = "stop_completed_" + pageCount + "_page_" + page;
            PreDownloadServiceApi preDownloadServiceApi = PreDownloadServiceApi.INSTANCE;
            preDownloadServiceApi.logToURL(message);
        }
    }

    public final void logEvent(int status, long duration, int totalCount, int percentage, int completed, long size, String errorMsg) {
        // Every value is sent as a string; sessionId, times, page and isBackground come from the
        // inherited state, and preType is read afresh on each call.
        CarpUtilsKt.sendWithExtras("preDownload/event", new Pair[]{new Pair("status", String.valueOf(status)), new Pair("sessionId", sessionId), new Pair("duration", String.valueOf(duration)), new Pair("preType", String.valueOf(PreDownloadServiceApi.INSTANCE.getPreDownloaderABTestLogic().getPreType())), new Pair("total", String.valueOf(totalCount)), new Pair("percentage", String.valueOf(percentage)), new Pair("completed", String.valueOf(completed)), new Pair("size", String.valueOf(size)), new Pair("times", String.valueOf(times)), new Pair("page", String.valueOf(page)), new Pair("isBackground", String.valueOf(isBackground)), new Pair("errorMsg", errorMsg)});
    }
}
