/*
 * Routes to the general web container screen when invoked. It sends URL, title, popDirection and
 * the navigation, landscape and math-resource-dir flags as extras. Unlike the landscape action,
 * orientation is passed as an extra rather than chosen by route. On pad devices, a context that is
 * not an Activity is swapped for the top activity from ActivityStack before navigating. On other
 * devices the caller's context is used unchanged. A request code is honored only when the chosen
 * context is an Activity.
 */
package com.zebra.service.webapp

import android.app.Activity
import android.content.Context
import com.zebra.android.common.util.DeviceUtils
import unnamed.ActivityStack
import unnamed.RouterServiceLocator
import unnamed.KeyConstants

/**
 * 最终接收者：Web容器
 */
internal class WebAppActivityEndAction(

        private val url: String?,

        private val hideNavigation: Boolean,

        private val title: String?,

        private val isLandscape: Boolean,

        private val useMathResourceDir: Boolean,

        private val popDirection: Int,

        private val context: Context,

        private val requestCode:Int?
) : () -> Any? {

    override fun invoke(): Any? {
        return RouterServiceLocator.route("/webAppApi/WebAppActivity")
                .let { route ->
                    with(route) {
                        withString("url", url)
                        withBoolean(KeyConstants.HIDE_NAVIGATION, hideNavigation)
                        withString("title", title)
                        withBoolean("isLandscape", isLandscape)
                        withBoolean("useMathResourceDir", useMathResourceDir)
                        withInt("popDirection", popDirection)
                        // context 不是 Activity 时，改用栈顶 activity 跳转
                        // The caller's context, not the postcard's (null until it navigates).
                        val context = if(DeviceUtils.isPad()&&this@WebAppActivityEndAction.context !is Activity){
                            // Reached only on pad devices whose given context is not an Activity.
                            // Phones keep the original context.
                            ActivityStack.current().topActivity
                        }else{
                            this@WebAppActivityEndAction.context
                        }
                        // Example: on a pad, an application context with requestCode 5 navigates
                        // from the top activity with code 5, when that is an Activity. On a phone
                        // the same call drops the code.
                        if(context is Activity && requestCode !=null){
                            navigation(context, requestCode)
                        }else{
                            navigation(context)
                        }
                    }
                }
    }
}
