/*
 * Common business config provider, registered under a route path. Initialization does nothing, and
 * image resizing is passed straight to the uploader service's OSS helper.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.android.biz.bizCommon.config.IBizCommonConfig
import com.zebra.service.uploader.UploaderServiceApi

@Route(path = "/IBizCommonConfig/IBizCommonConfig")
class BizCommonConfig : IBizCommonConfig {
    override fun init(context: Context?) {

    }

    override fun getResizedImageUrl(url: String): String {
        return UploaderServiceApi.ossHelper.getResizedImageUrl(url)
    }

}
