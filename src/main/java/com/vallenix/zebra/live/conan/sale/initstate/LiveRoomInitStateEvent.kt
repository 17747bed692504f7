package com.vallenix.zebra.live.conan.sale.initstate

import com.vallenix.zebra.live.conan.sale.initstate.api.RoomInitStateResponse

/**
 *  event data for live room
 */
data class LiveRoomInitStateEvent(
    val roomInitStateResponse: RoomInitStateResponse,
)
