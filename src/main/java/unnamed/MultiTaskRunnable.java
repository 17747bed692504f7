/*
 * One Runnable for several unrelated posted tasks, chosen by kind. Kind 0 passes a payload to an
 * AudioRecognizerHelper, 1 delivers a ResultSource's result to a ResultSink, and 2 adjusts a chat
 * adapter's ban text size for a TextView. Every other kind copies a shutdown timeout into a
 * TaskScheduler. target and payload are plain Objects cast per kind, so a mismatched pair fails
 * with ClassCastException only when the task runs.
 */
package unnamed;

import android.widget.TextView;

import com.vallenix.android.zebraenglish.record.RecognizerType;
import com.vallenix.android.zebraenglish.record.websocket.data.ScoreDownstreamMessage;
import com.vallenix.zebra.live.module.large.chat.LargeChatMsgAdapter;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiTaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // A server message of a recognition session (its socket listener posts it).
                ((AudioRecognizerHelper) this.target).onServerMessage(payload);
                return;
            case 1:
                ((ResultSink) this.target).deliver(((ResultSource) this.payload).getResult());
                return;
            case 2:
                LargeChatMsgAdapter.adjustBanTextSize((LargeChatMsgAdapter) this.target, (TextView) payload);
                return;
            default:
                // Kind 3 or any other unlisted value lands here; target must be Sentry scopes and
                // payload a TaskScheduler.
                long shutdownTimeoutMillis = ((io.sentry.IScopes) this.target).getOptions().getShutdownTimeoutMillis();
                TaskScheduler taskScheduler = (TaskScheduler) payload;
                taskScheduler.setTimeout(shutdownTimeoutMillis);
                return;
        }
    }
}
