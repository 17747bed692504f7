package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Runs action the first time liveData holds true, then stops observing it. A false value, such as
 * the one a page holds while it loads, is passed over.
 */
class OneShotObserver(
    private val action: () -> Unit,
    private val liveData: LiveData<Boolean>,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            liveData.removeObserver(this)
            action()
        }
    }
}
