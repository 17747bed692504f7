/*
 * One action for a Rive event, with nullable fields for action type, audio URL, event name and
 * extra text.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class RiveEventAction(
    val actionType: String?,
    val audioUrl: String?,
    val riveEvent: String?,
    val ext: String?
) : BaseData() {
    companion object {
        const val ACTION_TYPE_PLAY_AUDIO = "play_audio"
        const val ACTION_TYPE_UPLOAD_WIDGET_EVENT = "upload_widget_event"
    }
}
