/*
 * Reacts to an idle engine connection by branching on why it disconnected. A webapp load failure
 * calls HomeStorageDoor, and completion only clears isFirstClickBack. Any other reason is ignored.
 */
package com.zebra.android.ai.oral.activity

import com.zebra.android.ai.oral.data.AiOralRetryReason
import com.zebra.android.ai.oral.data.DisconnectReason
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible

// 根据断开原因处理 IDLE 状态。
internal suspend fun handleIdleStatus(status: EngineConnectionStatus.IDLE, activity: AiOralLiveActivity) {
    with(activity) {
        when (val reason = status.reason) {
            is DisconnectReason.Error.WebappLoadFailed -> {
                HomeStorageDoor()
            }

            is DisconnectReason.RoomClosed -> {
                // A closed room passes its error to handleRetryReason as a live retry reason, then
                // the top container is swapped for the back button.
                handleRetryReason(AiOralRetryReason.LiveRetryReason.RoomClosed(reason.aiOralError), this)
                binding.dynamicTopContainer.gone()
                binding.backIv.visible()
                isFirstClickBack = false
            }

            is DisconnectReason.Complete -> {
                isFirstClickBack = false
            }

            else -> {}
        }
    }
}
