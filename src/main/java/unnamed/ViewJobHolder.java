/*
 * Ties a view to the deferred job producing its image request.
 */
package unnamed;

import android.view.View;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

public final class ViewJobHolder implements RequestDisposable {

    @NotNull
    public final View view;

    /**
     * Volatile, so a job stored by one thread is seen by reads on other threads.
     */
    @NotNull
    public volatile Deferred<? extends ImageRequestProvider> pendingJob;

    public ViewJobHolder(@NotNull View view, @NotNull Deferred<? extends ImageRequestProvider> pendingJob) {
        this.view = view;
        this.pendingJob = pendingJob;
    }
}
