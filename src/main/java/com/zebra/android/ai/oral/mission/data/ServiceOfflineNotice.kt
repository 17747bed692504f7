package com.zebra.android.ai.oral.mission.data

import com.zensazo.android.common.data.BaseData

/**
 * The notice that the AI-oral service goes offline: shown over the whole list (type 1), or once as
 * a dialog (type 2) with a bar above the list.
 */
data class ServiceOfflineNotice(
    val type: Int,
    val title: String?,
    val content: String?,
    val buttonText: String?,
    val topBarText: String?,
) : BaseData() {

    val isFullscreenType: Boolean
        get() = type == TYPE_FULLSCREEN

    fun isDialogType(): Boolean = type == TYPE_DIALOG

    companion object {
        const val TYPE_FULLSCREEN = 1
        const val TYPE_DIALOG = 2
    }
}
