/*
 * Shows queued toasts one at a time on the main looper. showNext shows the queue's head without
 * removing it and schedules message 2 to arrive after that builder's duration. Handling message 2
 * cancels that toast, drops it from the queue and shows the next; an empty queue stops the chain.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.LinkedList;

/**
 * Shows the queued ToastBuilder toasts one after another on the main thread. Message 2 ends the
 * toast it carries and shows the next one.
 */
public final class ToastManager extends Handler {
    public final LinkedList<ToastBuilder> queue = new LinkedList<>();

    private ToastManager() {
        super(Looper.getMainLooper());
    }

    public static final class ToastManagerHolder {
        public static final ToastManager instance = new ToastManager();
    }

    public void showNext() {
        ToastBuilder next = queue.peek();
        if (next == null) {
            return;
        }
        Toast toast = new Toast(next.context);
        toast.setView(next.view);
        if (next.gravity != 0) {
            toast.setGravity(next.gravity, 0, 0);
        }
        // A duration over 2000 ms picks LENGTH_LONG (3000 gives long, 2000 gives short), but the
        // queue still advances after the builder's own duration.
        toast.setDuration(next.duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        next.toast = toast;
        toast.show();
        sendMessageDelayed(obtainMessage(2, next), next.duration);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 2) {
            return;
        }
        // Drops any other pending message 2, so only one toast's timer runs at a time.
        removeMessages(2);
        ToastBuilder done = (ToastBuilder) msg.obj;
        if (done != null && done.toast != null) {
            done.toast.cancel();
        }
        queue.remove(done);
        showNext();
    }
}
