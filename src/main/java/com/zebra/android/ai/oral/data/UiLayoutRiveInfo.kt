/*
 * Describes a Rive animation: its URL, type, artboard and state machine names, and named float
 * values; every field defaults to null.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class UiLayoutRiveInfo(
    val riveUrl: String? = null,
    val riveType: String? = null,
    val artboardName: String? = null,
    val stateMachineName: String? = null,
    val numberState: Map<String, Float>? = null,
) : BaseData() {

    /**
     * Named riveType values; riveType is a plain String, so it is not limited to these.
     */
    companion object {
        const val RIVE_TYPE_SCENE_TEACHER = "sceneTeacher"
        const val RIVE_TYPE_SCENE_GROUP_VIDEO = "groupVideo"
    }

}
