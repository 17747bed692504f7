package com.vallenix.zebra.live.common.data.course

/**
 * The sale room's extension JSON (SaleEpisode.extension): its sale mode and its purchase page's
 * address.
 */
class SaleRoomExtension {
    var liveType: Int = 0
    var configUrl: String? = null
}
