/*
 * Delivers a ResultTask's outcome to its listeners: success listeners get the value, failure
 * listeners get the exception. Nothing happens while no result is set or once the task's future is
 * cancelled.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class LottieResultRunnable implements Runnable {
    public final ResultTask task;

    public LottieResultRunnable(ResultTask task) {
        this.task = task;
    }

    public void run() {
        if (this.task.result == null) {
            return;
        }
        if (!this.task.future.isCancelled()) {
            ResultHolder result = this.task.result;
            Object value = result.value;
            // A null value selects the failure path.
            if (value != null) {
                ResultTask resultTask = this.task;
                // Listeners are iterated over a copy, so a listener that adds or removes listeners
                // during its callback does not disturb this loop.
                for (Object listener : new ArrayList(resultTask.successListeners)) {
                    ((ResultListener) listener).onResult(value);
                }
                return;
            }
            ResultTask resultTask = this.task;
            Throwable error = result.exception;
            ArrayList arrayList = new ArrayList(resultTask.failureListeners);
            // With no failure listener, the error is only logged as a warning and is not rethrown.
            if (arrayList.isEmpty()) {
                Log.w("LOTTIE", "Lottie encountered an error but no failure listener was added.", error);
                return;
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((ResultListener) it.next()).onResult(error);
            }
        }
    }
}
