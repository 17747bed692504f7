package com.vallenix.zebra.live.conan.sale.initstate.api

/**
 * The sale room's init state that LiveRoomInitStateEvent carries; its callers read no member of it.
 */
class RoomInitStateResponse
