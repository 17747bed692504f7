/*
 * A Runnable that defers one of two static calls, picked by kind, and casts its three fields to
 * the types that call needs.
 */
package unnamed;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.common.util.concurrent.ListenableFuture;

public final class TaskRunnable4 implements Runnable {
    public final int kind;

    public final Object receiver;

    public final Object argument;

    public final Object payload;

    public TaskRunnable4(Object receiver, int kind, Object argument, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 passes the dispatcher, DRM listener and Exception to the dispatcher's d. Any
        // other kind passes Processor, ListenableFuture and WorkerWrapper to Processor.c. Fields
        // that don't match the kind throw ClassCastException.
        switch (this.kind) {
            case 0:
                Exception exc = (Exception) this.payload;
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.receiver, (DrmSessionEventListener) this.argument, exc);
                break;
            default:
                WorkerWrapper workerWrapper = (WorkerWrapper) this.payload;
                Processor.c((Processor) this.receiver, (ListenableFuture) this.argument, workerWrapper);
                break;
        }
    }
}
