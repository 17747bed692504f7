package unnamed

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.service.mediaplayer.exo.IZBExoPlayer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What an Exo player shares: the executor its commands run on, the monitor callback, its source
 * and the release events that views holding the player listen to.
 */
abstract class BasePlayer : IZBExoPlayer {
    lateinit var mainExecutor: MainLooperExecutor
    var messageCallback: MessageCallback? = null
    val callbacks = CopyOnWriteArrayList<Any>()

    /**
     * Emits once the player is released.
     */
    val releaseEvents = MutableSharedFlow<Unit?>(extraBufferCapacity = 1)

    abstract val exoPlayer_ZB_Delegate: SimpleExoPlayer

    abstract val sourceManager: PlayerSource

    val url: String? get() = sourceManager.description

    override fun getExoPlayer(): SimpleExoPlayer = exoPlayer_ZB_Delegate

    override fun setDataSource(url: String) {
        sourceManager.setTitle(url)
    }

    override fun getStateFlow(): MutableSharedFlow<*> = releaseEvents

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner?) {
        lifecycleOwner?.lifecycle?.addObserver(PlayerReleaseObserver(this))
    }

    override fun reset() {
        stop()
    }

    override fun setVideoMonitor(videoMonitor: VideoMonitor?) {
        messageCallback = VideoMonitorHolder(this, videoMonitor)
    }

    /**
     * The Exo player keeps no listeners per state, so there is nothing to drop.
     */
    override fun setPlayerState(state: State) {
    }

    override fun isCompleted(): Boolean = exoPlayer_ZB_Delegate.playbackState == Player.STATE_ENDED

    override fun isPrepared(): Boolean = exoPlayer_ZB_Delegate.playbackState == Player.STATE_READY

    override fun getDescription(): String? = sourceManager.description

    override fun getImageUrl(): String? = sourceManager.imageUrl

    override fun setImageUri(uri: Uri) {
        sourceManager.setImageUri(uri)
    }

    override fun setTitle(str: String) {
        sourceManager.setTitle(str)
    }
}
