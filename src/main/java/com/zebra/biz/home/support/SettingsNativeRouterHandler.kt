/*
 * Handles native routes whose pattern is in AppUtils2.SETTINGS_KEYS by opening the settings
 * activity through ARouter from the application context.
 */
package com.zebra.biz.home.support

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.AppContext
import unnamed.AppUtils2
import unnamed.NativeRouteHandler

/** native://settings (the "me" tab's settings entry): opens Settings. */
class SettingsNativeRouterHandler : NativeRouteHandler {

    override fun getValidNativePatterns(): Array<String> = AppUtils2.SETTINGS_KEYS

    override fun route(path: String, params: Map<String, String>, extra: Any?): Boolean {
        ARouter.getInstance().build("/homeSupport/SettingActivity").navigation(AppContext.getApplication())
        // Always reports the route as handled, whatever the path, params or extra.
        return true
    }
}
