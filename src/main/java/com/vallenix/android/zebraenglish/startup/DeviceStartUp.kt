/*
 * Startup task that hands DeviceInfoInitAction to LibCommonConfigManager.waitToPrivacyAgree.
 * Unless this is a vendor channel build, it also hands over AndroidIdInitAction. Both are passed
 * in that order with the same false flag, and create itself runs neither.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context

import com.rousetime.android_startup.AndroidStartup
import com.zebra.android.common.util.VendorUtils
import com.zebra.android.lib.libCommon.LibCommonConfigManager

class DeviceStartUp : AndroidStartup<Any>() {

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Any? {
        LibCommonConfigManager.getInstance().waitToPrivacyAgree(false, DeviceInfoInitAction)
        //配置打渠道包时，不需要ANDROID_ID
        if (!VendorUtils.isVendor()) {
            LibCommonConfigManager.getInstance().waitToPrivacyAgree(false, AndroidIdInitAction)
        }
        return null
    }

    override fun dependenciesByName(): List<String>? {
        return listOf("com.vallenix.android.zebraenglish.startup.anchor.PrivacyEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp")
    }
}
