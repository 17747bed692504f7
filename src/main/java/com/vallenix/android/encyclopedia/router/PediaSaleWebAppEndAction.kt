/*
 * Opens the sale web page as a deferred router call. invoke picks the HD or the standard activity
 * route and fills in the page options. It adds task flags when the device needs them, then
 * navigates from a context that can start activities and returns the navigation result.
 */
package com.vallenix.android.encyclopedia.router

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.zebra.android.common.util.DeviceUtils

import unnamed.ActivityStack
import unnamed.KeyConstants
import unnamed.RouterServiceLocator

private class PediaSaleWebAppEndAction(

    private val url: String,

    private val hideNavigation: Boolean,

    private val title: String,

    private val isLandscape: Boolean,

    private val autoExpand: Boolean,

    private val popDirection: Int,

    private val context: Context

): () -> Any? {

    override fun invoke(): Any? {
        // Only the route path depends on the device; both routes get the same extras.
        val ck = RouterServiceLocator.build(
            if (DeviceUtils.isHdDevice()) {
                "/encyclopedia/HDPediaSaleWebAppActivity"
            } else {
                "/encyclopedia/PediaSaleWebAppActivity"
            }
        ).run {
            setString("url", url)
            setBoolean(KeyConstants.KEY_HIDE_NAVIGATION, hideNavigation)
            setString("title", title)
            setBoolean("isLandscape", isLandscape)
            setBoolean("autoExpand", autoExpand)
            setInt("popDirection", popDirection)

            if (DeviceUtils.needNewTaskFlags()) {
                postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // Returns the configured builder itself, so ck carries the extras and any flags.
            this
        }
        // Without an Activity context, launch from the top activity instead
        val finalContext = if (DeviceUtils.needActivityContext() && context !is Activity) {
            ActivityStack.getInstance().getTopActivity()
        } else {
            context
        }
        val result = ck.navigate(finalContext)
        return result
    }

}
