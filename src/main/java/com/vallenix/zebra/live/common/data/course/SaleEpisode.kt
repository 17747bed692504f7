/*
 * Extends an episode with sale page fields and decodes the extension JSON into a sale-room object
 * that supplies the sale mode.
 */
package com.vallenix.zebra.live.common.data.course

import unnamed.JsonDecoder

class SaleEpisode : Episode() {

    @JvmField
    var sellWebAppUrl: String? = null
    @JvmField
    var sellBackgroundUrl: String? = null
    @JvmField
    var sellShowStartTime: Long = 0L
    @JvmField
    var extension: String? = null

    // Parsed lazily from the raw extension JSON
    val extensionObj: SaleRoomExtension? by lazy {
        // Runs only on first access, so later changes to extension are not reflected here.
        JsonDecoder.fromJson(
            extension,
            SaleRoomExtension::class.java
        )
    }

    /**
     * Falls back to 0 when extensionObj is null.
     */
    val saleMode: Int
        get() = extensionObj?.liveType ?: 0
}
