/*
 * Clears a RecyclerView's shared view pool once its context is destroyed, then unregisters itself
 * from the owning registry.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class RecycledViewPoolCleaner(
        context: Context,
        private val viewPool: RecyclerView.RecycledViewPool,
        private val parent: ViewPoolCleanerRegistry
) : LifecycleObserver {

    /**
     * Held weakly, so this observer does not keep the Context alive.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onContextDestroyed() {
        if (isDestroyed(contextRef.get())) {
            viewPool.clear()
            // Removal from the registry's cleaners list ensures this cleaner is not referenced
            // there after it has cleared the pool.
            parent.cleaners.remove(this)
        }
    }
}
