package unnamed

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the YL player shares with its source and lifecycle: the executor its commands run on, the
 * monitor callback and the release events.
 */
abstract class PlayerBase : IZBYLPlayer {
    lateinit var mainThreadExecutor: MainLooperExecutor
    var messageCallback: MessageCallback? = null
    val pendingSources = ArrayList<String>()

    /**
     * Emits once the player is released; views holding the player let it go then.
     */
    val releaseEvents = MutableSharedFlow<Unit?>(extraBufferCapacity = 1)

    override fun setDataSource(url: String) {
        source.setTitle(url)
    }

    fun sourceDescription(): String? = source.description

    /**
     * Runs the action each time the player is prepared.
     */
    fun setOnPrepared(action: () -> Unit) {
        addCompletionCallback(action)
    }

    override fun getStateFlow(): MutableSharedFlow<*> = releaseEvents

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner?) {
        lifecycleOwner?.lifecycle?.addObserver(PlayerReleaseObserver(this))
    }

    override fun setLooping(looping: Boolean) {
        setRepeat(looping)
    }

    override fun setMuted(muted: Boolean) {
        setMute(muted)
    }

    override fun setVideoCallback(errorCallback: ErrorCallback?) {
        addErrorListener(errorCallback)
    }

    override fun getDescription(): String? = source.description

    override fun getImageUrl(): String? = source.imageUrl

    override fun setImageUri(uri: Uri) {
        source.setImageUri(uri)
    }

    override fun setTitle(str: String) {
        source.setTitle(str)
    }
}
