package com.vallenix.zebra.live.conan.sale.webapp

import android.net.Uri

/**
 * The web pages of the sale room that is open: its activity sets the wrapper when it lays out its
 * two pages and clears it when it finishes.
 */
object LiveWebAppGlobal {
    @JvmField
    var liveWebAppWrapper: ILiveWebAppWrapper? = null

    fun setLiveWebAppWrapper(wrapper: ILiveWebAppWrapper?) {
        liveWebAppWrapper = wrapper
    }

    /**
     * The goods list's address with the room's source as its channelType query parameter (any
     * part after '#' stays where it is).
     */
    fun buildNewSellWebAppUrlWithChannelType(sellWebAppUrl: String, channelType: String): String {
        return Uri.parse(sellWebAppUrl).buildUpon().appendQueryParameter("channelType", channelType).build().toString()
    }
}
