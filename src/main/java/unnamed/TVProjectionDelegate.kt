package unnamed

import androidx.lifecycle.MutableLiveData
import com.vallenix.android.projection.ProjectionPlayState

/**
 * The screen a TV projection works for: the projection's view model reads and reports the projection's state
 * through it.
 */
interface TVProjectionDelegate {
    fun setPlaying()

    fun getPlayingState(): MutableLiveData<Boolean>

    fun isProjectionConnected(): Boolean

    fun onProjectionReset()

    fun getConnectState(): MutableLiveData<Boolean>

    fun getAvailableState(): MutableLiveData<Boolean>

    fun isTvMode(): Boolean

    fun getErrorState(): MutableLiveData<Int>

    fun onPlayStateChanged(state: ProjectionPlayState)

    fun onShow()

    fun getOverlayLiveData(): MutableLiveData<Boolean>
}
