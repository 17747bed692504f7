/*
 * Fixed web settings: the channel GIF resource is always a shared empty-state drawable, new WeChat
 * sharing stays off, and init does nothing.
 */
package com.zebra.android.service.web.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.R

@Route(path = "/IWebConfig/IWebConfig")
class WebConfig: IWebConfig {

    override fun init(context: Context?) {

    }

    override fun getChannelGifRes(): Int {
        return R.drawable.ai_oral_common_empty_ic
    }

    override fun getUseNewWechatShare(): Boolean {
        return false
    }
}
