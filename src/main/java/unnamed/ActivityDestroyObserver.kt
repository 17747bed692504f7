/*
 * Runs two callbacks in a fixed order, beforeDestroy then afterDestroy, when the observed owner is
 * destroyed.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

class ActivityDestroyObserver(
    val beforeDestroy: () -> Unit,
    val afterDestroy: () -> Unit
) : EmptyLifecycleObserver() {
    override fun onDestroy(owner: LifecycleOwner) {
        beforeDestroy()
        afterDestroy()
    }
}
