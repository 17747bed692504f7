/*
 * Routes to the landscape web app screen when invoked, passing URL, title, the navigation-hiding
 * and math-resource-dir flags, and a popDirection int as extras. Its flags are non-null, so they
 * are passed through unchanged.
 */
package com.zebra.service.webapp

import android.app.Activity
import android.content.Context
import unnamed.RouterServiceLocator
import unnamed.KeyConstants

/**
 * 最终接收者：网页App
 */
internal class LandscapeWebAppEndAction(

        private val url: String?,

        private val hideNavigation: Boolean,

        private val title: String?,

        private val useMathResourceDir: Boolean,

        private val popDirection: Int,

        private val context: Context,

        private val requestCode:Int?
) : () -> Any? {

    override fun invoke(): Any? {
        return RouterServiceLocator.route("/webAppApi/LandscapeWebAppActivity")
                .let { route ->
                    with(route) {
                        withString("url", url)
                        withBoolean(KeyConstants.HIDE_NAVIGATION, hideNavigation)
                        withString("title", title)
                        withBoolean("useMathResourceDir", useMathResourceDir)
                        // popDirection is forwarded as given, with no range check here.
                        withInt("popDirection", popDirection)
                        val context = this@LandscapeWebAppEndAction.context
                        // Example: an Activity context with requestCode 3 navigates with code 3.
                        // An application context, or a null code, navigates without one.
                        if(context is Activity && requestCode!=null){
                            navigation(context, requestCode)
                        }else{
                            navigation(context)
                        }
                    }
                }
    }
}
