/*
 * Turns a player error into one message built from the exception's whole cause chain, and passes
 * it with the error code to the current video monitor.
 */
package unnamed;

import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor;

import org.jetbrains.annotations.NotNull;

public final class VideoErrorListener implements ErrorCallback {
    public final VideoMonitorHolder monitorHolder;

    public VideoErrorListener(VideoMonitorHolder videoMonitorHolder) {
        this.monitorHolder = videoMonitorHolder;
    }

    @Override
    public final void onError(int errorCode, @NotNull Exception exception) {
        VideoMonitor videoMonitor = this.monitorHolder.getVideoMonitor();
        // Without a monitor the error is dropped.
        if (videoMonitor != null) {
            // Join the messages of the whole cause chain
            StringBuilder sb = new StringBuilder();
            // An exception "read failed" caused by one with message "reset" yields "read failed:
            // reset"; a null message is appended as the text null.
            sb.append(exception.getMessage());
            Throwable cause = exception;
            while (cause != null) {
                cause = cause.getCause();
                if (cause == null) {
                    break;
                }
                sb.append(": ");
                sb.append(cause.getMessage());
            }
            String message = sb.toString();
            videoMonitor.reportError(errorCode, message);
        }
    }
}
