package com.zebra.biz.launch

import com.vallenix.android.arouter.ZProvider
import com.zebra.pedia.api.border.strategy.PushPageHelper
import com.zebra.pedia.api.border.strategy.WelcomePageHelper

/** The launch pages' helpers of an app flavour; either may be absent. */
interface BizLaunchStrategy : ZProvider {

    fun getPushPageHelper(): PushPageHelper?

    fun getWelcomePageHelper(): WelcomePageHelper?
}
