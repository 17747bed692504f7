package com.zebra.biz.home.support

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.AppContext
import unnamed.NativeRouteHandler

/**
 * native://ketPracticeList (the practice entrances' KET tag), the KET route of the app's service
 * registry: opens the KET practice list.
 */
class KetPracticeNativeRouterHandler : NativeRouteHandler {

    override fun getValidNativePatterns(): Array<String> = arrayOf("ketPracticeList")

    override fun route(path: String, params: Map<String, String>, extra: Any?): Boolean {
        ARouter.getInstance().build("/bizHome/KetPracticeListActivity").navigation(AppContext.getApplication())
        return true
    }
}
