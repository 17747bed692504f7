package com.vallenix.zebra.live.common.data.course

/**
 * The sale room's extension JSON (SaleEpisode.extension): its sale mode.
 */
class SaleRoomExtension {
    var liveType: Int = 0
}
