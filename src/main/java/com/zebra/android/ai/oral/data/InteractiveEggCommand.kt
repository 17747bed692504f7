package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

/**
 * One entry of a rive config's trigger list, as the room config carries it: the client state's egg
 * instruction that selects it ([stateTrigger]) and the command it gives the egg ([commandType]: load
 * the file [url] under [riveKey], fire its [trigger], or clear it).
 */
data class InteractiveEggCommand(
    val stateTrigger: String?,
    val commandType: String?,
    val riveKey: String?,
    val url: String?,
    val trigger: String?,
) : BaseData() {
    companion object {
        const val COMMAND_TYPE_LOAD = "load"
        const val COMMAND_TYPE_TRIGGER = "trigger"
        const val COMMAND_TYPE_CLEAR = "clear"
    }
}
