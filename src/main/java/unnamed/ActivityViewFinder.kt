/*
 * Looks up views by id in the wrapped activity and, when that activity has a lifecycle, runs the
 * given callbacks on its destruction.
 */
package unnamed

import android.app.Activity
import android.view.View

import androidx.lifecycle.LifecycleOwner

class ActivityViewFinder(
    val activity: Activity,
    beforeDestroy: () -> Unit,
    afterDestroy: () -> Unit,
) : ViewFinder {
    init {
        // An activity that is not a LifecycleOwner gets no observer, so its callbacks never run.
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(
                ActivityDestroyObserver(
                    beforeDestroy = beforeDestroy,
                    afterDestroy = afterDestroy,
                ),
            )
        }
    }

    override fun <V : View> findViewById(id: Int): V? = activity.findViewById(id)
}
