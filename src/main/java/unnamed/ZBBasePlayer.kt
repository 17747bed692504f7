/*
 * Base of the engine players. It keeps the state LiveData in logger and maps the ZBPlayerApi calls
 * onto the abstract prepare, prepareAndStart and volume and onto the interface's start, resume,
 * seekTo and stop. Every is-query compares logger's current value. Metadata calls go to
 * mediaSource, and release hands a ZBBasePlayerReleaseAction for this player to
 * ketPracticeListFlow's runOn.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
import com.vallenix.android.zenglish.mediaplayer.zbplayer.ZBBasePlayerReleaseAction
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What a media engine player shares: its state, the main-thread executor its engine calls run on,
 * its source, and the release events.
 */
abstract class ZBBasePlayer : ZBPlayerApi {
    /**
     * The player's state, set on the main thread.
     */
    val logger = MutableLiveData<State>()
    val ketPracticeListFlow = MainLooperExecutor()
    var autoStart = false
    var loopingEnabled = false
    var monitor: VideoMonitor? = null
    val pendingActions = ArrayList<() -> Unit>()
    val eventFlow = MutableSharedFlow<Unit?>(extraBufferCapacity = 1)

    abstract val mediaSource: ZBMediaSource

    /**
     * Prepares url, or the current source when url is empty; with autoStart it plays once prepared.
     */
    abstract fun prepare(tryTimes: Int = 0, url: String? = null, autoStart: Boolean = true)

    abstract fun prepareAndStart(tryTimes: Int, isFastMode: Boolean?)

    abstract fun volume(percent: Int)

    fun isValid(): Boolean = PlayerSource.MediaSourceUtils.hasDescription(this)

    /**
     * Prepares url and plays it once prepared.
     */
    fun play(url: String) {
        prepare(0, url, true)
    }

    override fun prepare(autoStart: Boolean) {
        prepare(0, null, autoStart)
    }

    /**
     * Passes state on as prepareAndStart's tryTimes argument and flag as isFastMode, both
     * unchanged.
     */
    override fun setPlayState(state: Int, flag: Boolean?) {
        prepareAndStart(state, flag)
    }

    override fun setVolume(volume: Int) {
        volume(volume)
    }

    /**
     * Only PAUSE resumes; every other value, including null before any state is set, goes to start
     * with restartIfStop passed on.
     */
    override fun startOrResume(restartIfStop: Boolean) {
        if (logger.value == State.PAUSE) resume() else start(restartIfStop)
    }

    /**
     * Seeks to position 0 first, then calls start with restart asked for.
     */
    override fun restart() {
        seekTo(0)
        start(true)
    }

    override fun isPlaying(): Boolean = logger.value == State.PLAYING

    override fun isPaused(): Boolean = logger.value == State.PAUSE

    override fun isBuffering(): Boolean = logger.value == State.BUFFERING

    override fun isCompleted(): Boolean = logger.value == State.PLAYCOMPLETE

    /**
     * READY, PLAYING, PAUSE and BUFFERING count as prepared; PLAYCOMPLETE, any other state and a
     * null value before the first state give false.
     */
    override fun isPrepared(): Boolean = logger.value.let {
        it == State.READY || it == State.PLAYING || it == State.PAUSE || it == State.BUFFERING
    }

    /**
     * Unmuting sets 100 percent, not the level before muting, since no earlier volume is kept
     * here.
     */
    override fun setMuted(muted: Boolean) {
        volume(if (muted) 0 else 100)
    }

    override fun setLooping(looping: Boolean) {
        loopingEnabled = looping
    }

    /**
     * A null owner, or one whose lifecycle is null, adds no PlayerReleaseObserver.
     */
    override fun bindLifecycle(lifecycleOwner: LifecycleOwner?) {
        lifecycleOwner?.lifecycle?.addObserver(PlayerReleaseObserver(this))
    }

    override fun getStateFlow(): MutableSharedFlow<*> = eventFlow

    /**
     * Reset is only a stop here; autoStart, loopingEnabled and pendingActions keep their values.
     */
    override fun reset() {
        stop()
    }

    override fun setVideoMonitor(videoMonitor: VideoMonitor?) {
        monitor = videoMonitor
    }

    override fun release() {
        ketPracticeListFlow.runOn(ZBBasePlayerReleaseAction(this))
    }

    override fun getDescription(): String? = mediaSource.description

    override fun getImageUrl(): String? = mediaSource.imageUrl

    override fun setImageUri(uri: Uri) {
        mediaSource.setImageUri(uri)
    }

    override fun setTitle(str: String) {
        mediaSource.setTitle(str)
    }
}
