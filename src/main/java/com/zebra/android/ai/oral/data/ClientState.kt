/*
 * A snapshot of client display state, where every field is nullable and video stickers are kept in
 * a map keyed by string, so anything reading it must handle absent values.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData
import unnamed.EggInstructionMarker

data class ClientState(
    val teacherLocation: String?,
    val teacherRiveState: String?,
    val tripleSplitSkin: String?,
    val teacherVoiceState: String?,
    val studentVoiceState: String?,
    val keynoteCardState: String?,
    @property:EggInstructionMarker
    val liveInteractEggInstruction: String?,
    @property:EggInstructionMarker
    val replayInteractEggInstruction: String?,
    val interactEggInstruction: String?,
    val studentStaticStickerState: String?,
    val teacherStaticStickerState: String?,
    val videoSticker: Map<String, VideoSticker>?,
) : BaseData() {

    /**
     * These are plain string values, and no field above is typed to them, so nothing here limits a
     * field to these values.
     */
    companion object {
        const val TEACHER_LOCATION_LEFT = "left"
        const val TEACHER_LOCATION_TOP_RIGHT = "topRight"
        const val TEACHER_LOCATION_FULL_FRONT = "webviewFront"
        const val TEACHER_LOCATION_FULL_BACK = "webviewBack"
        const val TEACHER_SKIN_NUMBER_INPUT_NAME = "skin"
        const val TEACHER_INITIAL_STATE = "stand"
        const val TEACHER_ABSENT_STATE = "empty_screen"
        const val VOICE_STATE_SILENCE = "hide_voice"
        const val VOICE_STATE_TALK = "show_voice"
    }
}
