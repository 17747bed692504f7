/*
 * Routes audio player callbacks into the web app fragment: completion and preparation each emit
 * the player id on the fragment's clearFlow or emitFlow from its view lifecycle scope, and release
 * deletes that id from the player manager.
 */
package com.zebra.android.ai.oral.webapp

import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import kotlinx.coroutines.launch
import unnamed.AudioPlayerManager
import unnamed.PlayerCallback

class AiOralPlayerCallback(
    private val audioPlayerManager: AudioPlayerManager,
    private val fragment: AiOralWebAppFragment
) : PlayerCallback {

    override fun onCompletion(playerId: Long) {
        // Reading viewLifecycleOwner with no view throws IllegalStateException, so the event is
        // dropped when the view is gone.
        if (fragment.view == null) {
            return
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            SharedFlowEmitter.emitShared(fragment.clearFlow, playerId)
        }
    }

    override fun onPlayerReleased(playerId: Long) {
        audioPlayerManager.delete(playerId)
    }

    override fun onPrepared(playerId: Long) {
        if (fragment.view == null) {
            return
        }

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            SharedFlowEmitter.emitShared(fragment.emitFlow, playerId)
        }
    }
}
