/*
 * Event data carrying the id of the room that finished.
 */
package com.vallenix.android.livecast.data

import com.zensazo.android.common.data.BaseData

data class GrowthRoomFinishEvent (
    val roomId: Int
) : BaseData()
