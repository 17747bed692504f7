/*
 * The response to creating a room: code decides success, and the room id travels in data.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class CreateRoomResult(
    val code: Int, val msg: String?, val data: Int
) : BaseData() {
    /**
     * This is data under another name; with code 2, success is false but roomId still returns
     * data.
     */
    val roomId: Int
        get() = data
    val success: Boolean
        get() = code == CODE_SUCCESS

    companion object {
        const val CODE_UNKNOWN = -1
        const val CODE_SUCCESS = 0
        const val CODE_CLIENT_LOW_VERSION = 1
        const val CODE_ROOM_LIMIT = 2

        const val CODE_ALREADY_IN_ROOM = 3
        const val CODE_ROOM_FINISHED = 4
        const val CODE_MISSION_AUTH_FAILED = 5
    }
}
