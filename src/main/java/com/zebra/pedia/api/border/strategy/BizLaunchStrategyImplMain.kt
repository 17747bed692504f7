/*
 * Registers a BizLaunchStrategy under an ARouter path whose init does nothing and whose helper
 * getters both return null.
 */
package com.zebra.pedia.api.border.strategy

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.biz.launch.BizLaunchStrategy

@Route(path = "/BizLaunchStrategy/BizLaunchStrategy")
class BizLaunchStrategyImplMain : BizLaunchStrategy {
    private var pushPageHelper: PushPageHelper? = null

    override fun init(context: Context?) {
    }
    /**
     * Callers always get null here, so they must handle a missing push page helper.
     */
    override fun getPushPageHelper(): PushPageHelper? {
        return null
    }

    override fun getWelcomePageHelper(): WelcomePageHelper? {
        return null
    }
}
