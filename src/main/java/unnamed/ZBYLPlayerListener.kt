/*
 * Forwards downloader status and prepared events to a ZBYLPlayer held as Any. On prepare it marks
 * the player ready, runs its completion callbacks and any pending action, logs, then dispatches
 * READY and, with autoStart, PLAYING.
 */
package unnamed

import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer
import com.vallenix.engine.playerv2.YLPlayerDownloaderV2
import com.vallenix.engine.playerv2.YLPlayerInterface
import com.zebra.lib.log.tags.CommonBizTag
import com.zebra.service.mediaplayer.core.state.State

class ZBYLPlayerListener(
    val player: Any
) : YLPlayerDownloaderV2.DownloadListener, YLPlayerInterface.OnPreparedListener {
    /**
     * The player must also implement DownloadListener, or this cast throws.
     */
    override fun onDownloadStatusChanged(status: YLPlayerDownloaderV2.DownloadStatus?) {
        (player as YLPlayerDownloaderV2.DownloadListener).onDownloadStatusChanged(status)
    }

    override fun onPrepared(ylPlayer: YLPlayerInterface?) {
        with(player as ZBYLPlayer){
            playerReady = true
            completionCallbacks.forEach {
                it.invoke()
            }
            pendingAction?.let {
                (it as Function0<Unit>).invoke()
            }
            // Cleared after running so a later prepare doesn't repeat it.
            pendingAction = null
            val message = "OnPrepared, autoStart=$autoStart"
            val commonTag = CommonBizTag.ZBYLPlayer
            Logger.tag(commonTag.tag)
            Logger.log(message, arrayOf<Any?>())

            stateManager.dispatchStateChange(autoStart, State.READY)

            if(autoStart) {
                stateManager.dispatchStateChange(autoStart, State.PLAYING)
            }
        }
    }
}
