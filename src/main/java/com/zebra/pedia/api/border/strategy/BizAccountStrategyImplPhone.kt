/*
 * Registers a BizAccountStrategy under an ARouter path; auth login is enabled exactly when
 * DeviceUtils does not report it as restricted.
 */
package com.zebra.pedia.api.border.strategy

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.BizAccountStrategy
import com.zebra.android.common.util.DeviceUtils

@Route(path = "/bizAccountStrategy/strategy")
class BizAccountStrategyImplPhone : BizAccountStrategy {

    /**
     * Needs no setup, so init does nothing and a null context is accepted.
     */
    override fun init(context: Context?) {

    }

    override fun enableAuthLogin(): Boolean  = !DeviceUtils.isAuthLoginRestricted()
}
