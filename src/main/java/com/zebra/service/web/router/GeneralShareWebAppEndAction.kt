/*
 * Builds a router request for the share-mode web app screen when invoked, attaching title, URL,
 * background color and three display flags as extras, then navigates. The caller creates the
 * action with all values and later calls it as a function. The return value is whatever navigation
 * gives back.
 */
package com.zebra.service.web.router

import android.app.Activity
import android.content.Context
import unnamed.RouterServiceLocator

/**
 * 最终接收者：网页App，分享模式
 */
internal class GeneralShareWebAppEndAction(

        private val title: String?,

        private val url: String?,

        private val hideNavigation: Boolean?,

        private val isLandscape: Boolean?,

        private val backgroundColor: String?,

        private val hideStatusBar: Boolean?,

        private val context: Context,

        private val requestCode:Int?
) : () -> Any? {

    override fun invoke(): Any? {
        return RouterServiceLocator.route("/webApi/GeneralShareWebAppActivity")
                .let { route ->
                    with(route) {
                        withString("title", title)
                        withString("url", url)
                        // The check against true turns a null flag into false, so all three
                        // boolean extras are always sent.
                        withBoolean("GeneralShareWebAppActivity.hide.navigation", hideNavigation == true)
                        withBoolean("is_landscape", isLandscape == true)
                        withString("background_color", backgroundColor)
                        withBoolean("GeneralShareWebAppActivity.hide.statusBar", hideStatusBar == true)
                        // The qualified this picks the constructor's context, so the name is not
                        // resolved against the route inside the with block.
                        val context = this@GeneralShareWebAppEndAction.context
                        // A request code is used only with an Activity context. Any other context,
                        // or a null code, falls back to plain navigation and ignores the code.
                        if(context is Activity && requestCode!=null){
                            navigation(context, requestCode)
                        }else{
                            navigation(context)
                        }
                    }
                }
    }
}
