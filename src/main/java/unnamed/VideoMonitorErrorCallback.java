/*
 * Turns a player error into one text report for the VideoMonitor held by the adapter. The
 * exception's message and each cause's message are joined with ": " and the error code is passed
 * on unchanged; when the adapter has no monitor the error is dropped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor;

import org.jetbrains.annotations.NotNull;

public final class VideoMonitorErrorCallback implements ErrorCallback {

    public final ZBPlayerVideoMonitorAdapter monitorHolder;

    public VideoMonitorErrorCallback(ZBPlayerVideoMonitorAdapter monitorHolder) {
        this.monitorHolder = monitorHolder;
    }

    @Override
    public final void onError(int i, @NotNull Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        VideoMonitor videoMonitor = this.monitorHolder.videoMonitor;
        if (videoMonitor != null) {
            // An exception "open failed" caused by "timeout" gives "open failed: timeout"; a null
            // message appears as "null".
            StringBuilder sb = new StringBuilder();
            sb.append(exception.getMessage());
            Throwable th = exception;
            // Append the message of every cause in the chain
            while (true) {
                Throwable cause = th.getCause();
                th = cause;
                if (cause == null) {
                    break;
                } else {
                    sb.append(": ").append(th.getMessage());
                }
            }
            String message = sb.toString();
            Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
            videoMonitor.reportError(i, message);
        }
    }
}
