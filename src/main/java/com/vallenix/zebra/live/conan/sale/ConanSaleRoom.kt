package com.vallenix.zebra.live.conan.sale

import com.vallenix.zebra.live.room.roominterface.IRoom

/**
 * The sale (live-commerce) room that ConanSaleRoomInterface holds.
 */
class ConanSaleRoom : IRoom
