/*
 * Supplies common service settings from other modules: an app-store package map, resized image
 * URLs from the uploader's OSS helper, and the logged-in account's user id.
 */
package com.zebra.android.service.servCommon.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.android.common.utils.AppMarketUtils
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.uploader.UploaderServiceApi

@Route(path = "/IServCommonConfig/IServCommonConfig")
class ServCommonConfig : IServCommonConfig {

    /**
     * Entries on the right of + win on a duplicate key, so these three replace any same-named keys
     * from marketPackageMap.
     */
    override val zebraWhiteListMap: Map<String, String> =
        AppMarketUtils.marketPackageMap + mapOf(
            "meizu" to "com.meizu.mstore",
            "wandoujia" to "com.wandoujia.phoenix2",
            "bubugao" to "com.bbkglobal.appstore"
        )

    override fun getResizedImageUrl(url: String): String {
        return UploaderServiceApi.ossHelper.getResizedImageUrl(url)
    }

    /**
     * Fetched anew from the account logic on every read, not cached, and converted with toLong.
     */
    override val userId: Long
        get() = AccountServiceApi.userLogic.getUserId().toLong()

    override fun init(context: Context?) {

    }
}
