/*
 * Starts the Flutter host activity for a page, passing each entry of params as a string extra
 * along with the page name.
 */
package com.vallenix.android.flutter

import android.content.Context

import unnamed.AppContextUtils
import unnamed.RouterServiceLocator

object ZebraFlutterPageRouter {


    /**
     * @param context Context?
     * @param flutterPage String
     * @param params Map<String, String>?
     * @param isLandscape Boolean
     */
    @JvmStatic
    fun startZebraFlutterActivity(
        context: Context? = AppContextUtils.getAppContext(),
        flutterPage: String,
        params: Map<String, String>? = null,
        isLandscape: Boolean? = null,
    ) {
        // The landscape route is chosen by the flag or by params holding landscape="1"; for
        // example, isLandscape null with landscape="0" gives the portrait route.
        val ck = RouterServiceLocator.build(
            if (isLandscape == true || params?.get("landscape") == "1") {
                "/flutter/LandscapeZebraFlutterActivity"
            } else {
                "/flutter/ZebraFlutterActivity"
            }
        ).also { req ->
            if (!params.isNullOrEmpty()) {
                params.forEach {
                    req.withString(it.key, it.value)
                }
            }
            req.withString("page", flutterPage)
        }

        // When no context is passed, the application context from AppContextUtils is used.
        ck.navigation(context)
    }

}
