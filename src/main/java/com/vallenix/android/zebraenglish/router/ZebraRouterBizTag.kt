package com.vallenix.android.zebraenglish.router

import unnamed.LogTag

/**
 * "zebra_router" is the tag the router's logger sets on every access.
 */
enum class ZebraRouterBizTag(override val tag: String) : LogTag {
    ZebraActivityRouter("zebra_router")
}
