/*
 * Handles one engine error: it wraps what and extra in a YLPlayerException and reports it to the
 * state manager, the info logger, each error listener and an SLS event, then destroys the engine,
 * so playback must be prepared again.
 */
package com.vallenix.android.zenglish.mediaplayer.ylplayer

import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.service.misc.ZebraMiscApi

internal class ZBYLPlayerErrorAction(
    private val what: Int,
    private val extra: Int,
    private val player: ZBYLPlayer
) : () -> Unit {
    override fun invoke() {
        val e = YLPlayerException("what=${what} extra=$extra")
        player.stateManager.dispatchError(e, player.autoStart)
        ZebraMiscApi.videoPlayerInfoLogger.onYlPlayerError(player.sourceDescription() ?: "", e)
        player.errorListeners.forEach {
            it.onError(what, e)
        }
        SlsClog.logEvent(
            "ZBYLPlayer/Error",
            "errorCode" to what.toString(),
            "errorDesc" to e.toString(),
            "mediaSource" to (player.sManager.dataSource?.path ?: "")
        )
        player.destroyPlayer()
    }
}
