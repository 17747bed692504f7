/*
 * Gives every lifecycle callback an empty body, and leaves only onDestroy open to subclasses.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

open class EmptyLifecycleObserver :DefaultLifecycleObserver{
    final override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * The only callback that is not final, so a subclass can react to destroy and nothing else.
     */
    override fun onDestroy(owner: LifecycleOwner) {
    }

    final override fun onPause(owner: LifecycleOwner) {
    }

    final override fun onResume(owner: LifecycleOwner) {
    }

    final override fun onStart(owner: LifecycleOwner) {
    }

    final override fun onStop(owner: LifecycleOwner) {
    }

}
