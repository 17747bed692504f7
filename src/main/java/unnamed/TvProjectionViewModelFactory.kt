package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vallenix.android.projection.tv.AbsTVProjectionViewModel

/**
 * Makes a video screen's TV projection state. No TV link is here (its SDK is outside code), so
 * the state starts unconnected and changes only as the screen sets it.
 */
class TvProjectionViewModelFactory(private val owner: Any) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TvProjectionState() as T

    private class TvProjectionState : AbsTVProjectionViewModel()
}
