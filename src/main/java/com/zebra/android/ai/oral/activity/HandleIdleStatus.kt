/*
 * Reacts to the engine going idle based on its disconnect reason: a webapp load failure shows the
 * load-failed view, and a closed room presents a room-closed retry reason carrying its error,
 * hides the top container and shows the back button. Any other reason changes nothing.
 */
package com.zebra.android.ai.oral.activity

import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.ai.oral.data.AiOralRetryReason
import com.zebra.android.ai.oral.data.DisconnectReason
import com.zebra.android.ai.oral.data.EngineConnectionStatus

suspend fun handleIdleStatus(self: AiOralAgentActivity, idleStatus: EngineConnectionStatus.IDLE) {
    val reason = idleStatus.reason
    if (reason is DisconnectReason.Error.WebappLoadFailed) {
        AiOralAgentActivity.showLoadFailed(self)
    } else if (reason is DisconnectReason.RoomClosed) {
        AiOralAgentActivity.presentRetryReason(AiOralRetryReason.LiveRetryReason.RoomClosed(reason.aiOralError), self)
        self.binding.dynamicTopContainer.gone()
        self.binding.backIv.visible()
        // Both RoomClosed and Complete mark the activity as out of the room; other reasons keep
        // the current inRoom value.
        self.inRoom = false
    } else if (reason is DisconnectReason.Complete) {
        self.inRoom = false
    }
}
