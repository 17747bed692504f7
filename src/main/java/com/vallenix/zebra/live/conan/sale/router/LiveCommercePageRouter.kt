/*
 * Opens the sale room through ARouter, passing the episode id and the caller's source as extras
 * under the routing table's keys.
 */
package com.vallenix.zebra.live.conan.sale.router

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the live-sale pages by their routes.
 */
object LiveCommercePageRouter {
    fun startSaleActivity(context: Context, episodeId: Int, from: String) {
        ARouter.getInstance().build(LiveCommercePageRoutingTable.PATH_SALE_ACTIVITY)
            .withInt(LiveCommercePageRoutingTable.EPISODE_ID, episodeId)
            .withString(LiveCommercePageRoutingTable.FROM, from)
            .navigation(context)
    }
}
