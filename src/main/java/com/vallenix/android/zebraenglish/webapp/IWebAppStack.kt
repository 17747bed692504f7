/*
 * Defines the contract for a stack of web pages hosted over an activity. Pages are pushed through
 * the loadWebApp overloads, which return the page's controller or null, and removed through
 * closeWebApp, popBack and clearStack. A page can be prepared ahead of time with preloadWebApp and
 * dropped with releasePreloadWebApp. Instances are made per activity by the factory.
 */
package com.vallenix.android.zebraenglish.webapp

import androidx.lifecycle.LifecycleOwner
import com.zebra.android.common.base.YtkActivity
import kotlinx.coroutines.Job
import unnamed.WebPageController

/** A stack of web app pages shown over an activity (see WebAppStack). */
interface IWebAppStack {
    /**
     * The value the factory received when it created this stack.
     */
    val useMathResourceDir: Boolean

    /** Runs when the first page is pushed on an empty stack. */
    var onWebAppEnter: (() -> Unit)?

    /** Runs when the last page is closed. */
    var onWebAppExit: (() -> Unit)?

    var containerTranslationX: Int

    fun loadWebApp(url: String?): WebPageController?

    fun loadWebApp(url: String?, onEnd: () -> Unit): WebPageController?

    fun loadWebApp(url: String?, hideNavigation: Boolean, title: String?): WebPageController?

    fun preloadWebApp(url: String?): Job?

    fun releasePreloadWebApp()

    /**
     * Only isPreload has a default, false, so every caller must pass the ratio and flag arguments.
     */
    fun newWebAppFragment(
        isPreload: Boolean = false,
        translucentBlockRatio: Float,
        hdHorizontalSpaceRatio: Float,
        hdTranslucentBlockRatio: Float,
        fullyTransparent: Boolean,
        canUseX5ByUrl: Boolean,
    ): WebPageController?

    fun closeWebApp(webAppFragment: WebPageController)

    fun clearStack()

    fun isEmpty(): Boolean

    fun isStackTop(webAppFragment: WebPageController): Boolean

    fun onBackPressed(): Boolean

    fun popBack(count: Int)

    fun registerWebAppExitListener(lifecycleOwner: LifecycleOwner, listener: WebAppExitListener)

    fun interface WebAppEnterListener {
        fun onEnter()
    }

    fun interface WebAppExitListener {
        fun onExit()
    }

    interface WebAppStackFactory {
        /**
         * Gets the host activity, a container view id and the resource directory flag that
         * useMathResourceDir reports.
         */
        fun create(activity: YtkActivity, optionalContainerViewId: Int, useMathResourceDir: Boolean): IWebAppStack
    }
}
