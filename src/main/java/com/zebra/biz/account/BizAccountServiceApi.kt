/*
 * Delegates every BizAccountService call to the instance the router locator returns, or to a
 * ServiceFallbackFactory fallback when the lookup gives null; the choice is made once, when the
 * object is first initialized.
 */
package com.zebra.biz.account

import com.vallenix.android.zebraenglish.authlogin.activity.IAuthLoginHelper
import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator

/** The registered BizAccountService (/bizAccount/bizAccountService), or the fallback when none is. */
object BizAccountServiceApi : BizAccountService by (RouterServiceLocator.getService(BizAccountService::class.java)
    ?: ServiceFallbackFactory.create(BizAccountService::class.java)) {

    /**
     * Exposes getAuthLoginHelper as a property whose Java getter is named authLoginHelper().
     */
    @get:JvmName("authLoginHelper")
    val authLoginHelper: IAuthLoginHelper
        get() = getAuthLoginHelper()
}
