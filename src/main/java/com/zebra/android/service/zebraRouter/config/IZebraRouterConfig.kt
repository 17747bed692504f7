package com.zebra.android.service.zebraRouter.config

import com.vallenix.android.arouter.ZConfig

/** What the app tells the zebraRouter service; registered as /IZebraRouterConfig/IZebraRouterConfig. */
interface IZebraRouterConfig : ZConfig {
    /** Whether the account is being switched (routes wait meanwhile). */
    val isAccountSwitching: Boolean
}
