package com.zebra.android.common.utils

/** The app stores that can open the app's market page: each store's key and its package name. */
object AppMarketUtils {
    val marketPackageMap: Map<String, String> = linkedMapOf(
        "huawei" to "com.huawei.appmarket",
        "xiao_mi" to "com.xiaomi.market",
        "oppo" to "com.oppo.market",
        "oppo2" to "com.heytap.market",
        "vivo" to "com.bbk.appstore",
        "lenovo" to "com.lenovo.leos.appstore",
        "meizu" to "com.meizu.mstore",
        "baidu" to "com.baidu.appsearch",
        "tencent" to "com.tencent.android.qqdownloader"
    )
}
