/*
 * Keeps a stack of web page controllers, each shown in its own FrameLayout added to the activity's
 * container view and attached as a fragment, with the last entry of fragmentList as the top.
 * loadWebApp pushes a controller, reusing the preloaded one when the URLs match before the hash,
 * then pauses the page below and slides the new one in. closeWebApp and popBack drop entries from
 * the list at once, resume the new top, and remove the views after a hide animation. preloadWebApp
 * builds at most one off-stack controller once the activity is resumed; loadWebApp takes it over
 * or releasePreloadWebApp discards it. Enter callbacks fire when a push leaves exactly one entry,
 * and exit callbacks when an animated close leaves none.
 */
package com.vallenix.android.zebraenglish.webapp

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.webapp.activity.WebAppActivity
import com.vallenix.android.zebraenglish.webapp.fragment.WebAppFragment
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.common.util.DeviceUtils
import com.zebra.lib.log.tags.CommonBizTag
import com.zebra.lib.log.tags.childtags.ChildTag
import com.zebra.service.webapp.WebAppServiceApi
import com.zebra.service.webapp.WebAppSwitchManager
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.Job
import org.jetbrains.anko.bundleOf
import unnamed.AnimEndListener
import unnamed.AnimatorCallbackAdapter
import unnamed.KeyConstants
import unnamed.LauncherEntry
import unnamed.LogFactory
import unnamed.TreeLogger
import unnamed.ScreenMetrics
import unnamed.UiThread
import unnamed.UrlParamBuilder
import unnamed.UrlParams
import unnamed.WebPageController
import unnamed.animateHideView

/**
 * Open so that subclasses can override acquireWebAppFragmentInstance; optionalContainerViewId of
 * -1 means the content view is used.
 */
open class WebAppStack(
    activity: YtkActivity,
    @IdRes optionalContainerViewId: Int = -1,
    override val useMathResourceDir: Boolean = false,
) : IWebAppStack {

    /**
     * Decides whether the first page skips the slide animation, and starts window-inset
     * observation for each pushed page.
     */
    private val ability = WebAppServiceApi.createWebAppStackAbility()

    /**
     * Forwards its three arguments unchanged to the constructor.
     */
    object WebAppStackCreator : IWebAppStack.WebAppStackFactory {
        override fun create(activity: YtkActivity, optionalContainerViewId: Int,useMathResourceDir: Boolean): WebAppStack {
            return WebAppStack(activity, optionalContainerViewId,useMathResourceDir)
        }
    }

    /**
     * 用于是否关闭WebApp视图消失的动画
     */
    var stopAnimWhenClose = false

    /**
     * Held weakly, so the stack does not keep the activity alive; the activity getter below reads
     * it again on each use and yields null once it is collected.
     */
    private val activityReference = WeakReference(activity)
    override var onWebAppEnter: (() -> Unit)? = null
    override var onWebAppExit: (() -> Unit)? = null
    var onCloseWebApp : (()->Unit)? = null
    var onLoadWebApp: ((String) -> Unit)? = null
    var onJsDataReady: (() -> Unit)? = null
    var onJsLoadCompleteCallBack: ((Boolean) -> Unit)? = null

    /**
     * Resolved once, on first use: the given id if it is not -1 and is found under the decor view,
     * otherwise android.R.id.content.
     */
    private val rootView: ViewGroup by lazy {
        if (optionalContainerViewId != -1) {
            val v = activity.window.decorView.findViewById<ViewGroup>(optionalContainerViewId)
            if (v != null) {
                return@lazy v
            }
        }
        activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
    }

    private val webAppExitListeners = mutableListOf<IWebAppStack.WebAppExitListener>()
    private val webAppEnterListeners = mutableListOf<IWebAppStack.WebAppEnterListener>()

    /**
     * Holds at most one controller and is never in fragmentList; loadWebApp moves it onto the
     * stack on a hit.
     */
    var preloadWebAppFragment: WebPageController? = null
    val fragmentList: MutableList<WebPageController> = mutableListOf()
    /**
     * Prefixed to every log line so that the lines of one stack instance can be grouped.
     */
    val sessionId = UUID.randomUUID().toString()

    private val activity: YtkActivity?
        get() = activityReference.get()

    val size: Int
        get() = fragmentList.size

    /**
     * Built fresh on every access, and it resets the shared tree's tag each time before wrapping
     * it with the child tag.
     */
    private val logTree: LogFactory.PrefixedLogger
        get() {
            val tree = TreeLogger.tree
            val bizTag = CommonBizTag.JalteLixInternal.tag
            tree.setTag(bizTag)

            val logTag = ChildTag.JalteLix_WebAppStack.tag
            return LogFactory.PrefixedLogger(tree, logTag)
        }


    override fun loadWebApp(url: String?): WebPageController? {
        return this.loadWebApp(url) {}
    }

    override fun loadWebApp(
        url: String?,
        onEnd: () -> Unit
    ): WebPageController? {
        // Computed before anything is pushed: true only when the ability is enabled, the host is a
        // WebAppActivity and the stack is empty.
        val isFirstPage =
            ability.isAbilityEnabled() && activity is WebAppActivity && fragmentList.isEmpty();

        if (url == null) return null
        logWithParams("loadWebApp", "url" to url)

        val translucentBlockRatio = UrlParams.getTranslucentBlockRatio(url)
        // Reuses the preload when UrlParams.getPartBeforeHash gives the same value for both URLs;
        // otherwise it creates a new controller whose layout flags are read from the URL, and this
        // returns null if the activity is gone.
        var fragment: WebPageController? =
            if (UrlParams.getPartBeforeHash(preloadWebAppFragment?.url) == UrlParams.getPartBeforeHash(
                    url
                )
            ) {
                logWithParams("loadWebApp", "url" to url, "hit" to (true))
                preloadWebAppFragment
            } else { // 当没有preloadWebApp或者预加载的Fragment的url和需要被加载的url对应不上
                logWithParams("loadWebApp", "url" to url, "hit" to (false))
                newWebAppFragment(
                    translucentBlockRatio = translucentBlockRatio,
                    hdHorizontalSpaceRatio = UrlParams.getHdHorizontalSpaceRatio(url),
                    hdTranslucentBlockRatio = UrlParams.getHdTranslucentBlockRatio(url),
                    fullyTransparent = UrlParams.isFullyTransparent(url),
                    canUseX5ByUrl = UrlParams.canUseX5(url))?.also {
                    it.setOnJsDataReadyCallback(onJsDataReady)
                }
            }

        // If no controller could be made and there is no preload, both values are null and this is
        // true as well.
        val preloadWebAppFragmentLoaded = fragment == preloadWebAppFragment
        if (preloadWebAppFragmentLoaded) {
            // Cleared so that a later preload or release cannot replace or remove a controller
            // that now lives on the stack.
            preloadWebAppFragment = null
        }
        // fragment 可能为null
        fragment?.let {
            // 暂停上一个fragment
            val lastWebFragment = fragmentList.lastOrNull()
            // The old top is paused before the push; closeWebApp and popBack resume whichever
            // entry becomes the top again.
            lastWebFragment?.notifyJsPaused()
            fragmentList.add(it)

            // Only loads when the stored URL differs, so a preload that already holds this exact
            // URL is not loaded twice; the switch chooses between load and loadUrl.
            if (it.url != url) {
                if (WebAppSwitchManager.switchConfig.value?.enableWebAppStack == true) {
                    it.load(url, false)
                } else {
                    it.loadUrl(url, false)
                }
            }

            // Raises the new container above earlier containers in the same parent.
            it.container?.bringToFront()
            // A first page snaps to zero offset and runs onEnd synchronously; any other page
            // animates from the off-screen offset set in newWebAppFragment to zero over 400 ms,
            // vertically for translucent or fully transparent pages.
            if (isFirstPage) {
                // 第一页不用 WebAppStack 处理动画
                it.container?.translationX = 0f
                it.container?.translationY = 0f
                onEnd.invoke()
            } else {
                if (it.animVertical) {
                    it.container?.animate()?.translationY(0f)?.alpha(1f)
                        ?.setDuration(400)
                        ?.setListener(AnimEndListener(onEnd))
                        ?.start()
                } else {
                    it.container?.animate()?.translationX(0f)?.alpha(1f)
                        ?.setDuration(400)
                        ?.setListener(AnimatorCallbackAdapter(onEnd, 1))
                        ?.start()
                }
            }
            it.markDisplay(false)

            // The same switch as above picks execute or setShowing(true) to start the page.
            if (WebAppSwitchManager.switchConfig.value?.enableWebAppStack == true) {
                it.execute()
            } else {
                it.setShowing(true)
            }

            onWindowInsetChanged(url, it.container)
        }
        onLoadWebApp?.invoke(url)

        // A size of 1 after this push means the stack was empty before it, so the enter callbacks
        // run once per entry into web pages.
        if (fragmentList.size == 1) {
            onWebAppEnter?.invoke()
            webAppEnterListeners.forEach {
                it.onEnter()
            }
            logWithParams("onWebAppEnter", "url" to fragment?.url)
        }
        // False reports a load that did not come from a preload; preloadWebApp reports true when
        // it creates a controller.
        if (!preloadWebAppFragmentLoaded) {
            onJsLoadCompleteCallBack?.invoke(false)
        }
        return fragment
    }


    /**
     * Puts the flags into the URL through UrlParamBuilder; a null title becomes an empty string.
     */
    override fun loadWebApp(url: String?, hideNavigation: Boolean, title: String?): WebPageController? {
        return loadWebApp(UrlParamBuilder.buildUrl(url, true,
            KeyConstants.hideNavigation to hideNavigation,
            "title" to (title ?: "")))
    }

    /**
     * When greater than 0, this value overrides the horizontal start offset of new containers.
     */
    override var containerTranslationX = 0

    private fun log(s: String) {
        val m = "[${sessionId}]-${s}"
        logTree.verbose(m)
    }

    fun logWithParams(nodeName: String, vararg params: Pair<String, Any?>) {
        log(LogFactory.formatNodeLine(nodeName, *params))
    }

    private fun onWindowInsetChanged(url: String, container: View?) {
        // Without an activity or a container, nothing is observed or logged.
        activity ?: return
        container ?: return
        ability.observeWindowInsetChanged()
        logWithParams("onWindowInsetChanged", "url" to url, "observeWindowInsetChanged" to false)
    }

    private fun removeWebAppFragment(webAppFragment: WebPageController, delayRemoveView: Boolean = false) {
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            remove(webAppFragment as Fragment)
        }?.commitAllowingStateLoss()
        // With the delay, the container stays in rootView for 1000 ms after the fragment is
        // removed.
        if (delayRemoveView) {
            UiThread.runDelayed(1000L) { rootView.removeView(webAppFragment.container) }
        } else {
            rootView.removeView(webAppFragment.container)
        }
    }

    /**
     * 创建一个 WebAppFragment 实例
     */
    open fun acquireWebAppFragmentInstance(): WebPageController {
        // Callers cast the result to Fragment, so an override must return a Fragment subclass.
        return WebAppFragment()
    }


    override fun clearStack() {
        // Removes the preload and every container at once, with no animation and no exit
        // callbacks.
        log("[clearStack]")
        releasePreloadWebApp()
        this.fragmentList.forEach {
            removeWebAppFragment(it)
        }
        this.fragmentList.clear()
    }

    override fun closeWebApp(webAppFragment: WebPageController) {
        val url = webAppFragment.url
        logWithParams("closeWebApp", "url" to url)
        // Removed before lastOrNull, so the page that becomes the top is the one resumed.
        fragmentList.remove(webAppFragment)
        this.fragmentList.lastOrNull()?.notifyJsResumed()
        onCloseWebApp?.invoke()
        // Closing the last page of a WebAppActivity ends the activity, through finishToLauncher
        // when it is a LauncherEntry, and skips the animation and the exit callbacks.
        if (fragmentList.size == 0 && activity is WebAppActivity) {
            val activity = activity
            if (activity is LauncherEntry) {
                activity.finishToLauncher()
            } else {
                activity?.finish()
            }
            return
        }
        // An empty stack with stopAnimWhenClose returns here, leaving the view in place and the
        // exit callbacks unfired.
        if (this.fragmentList.size == 0 && stopAnimWhenClose) {
            return
        }

        webAppFragment.animateHideView {
            removeWebAppFragment(webAppFragment)
            // Checked when the animation ends, so a page pushed during the animation stops the
            // exit callbacks.
            if (fragmentList.isEmpty()) {
                onWebAppExit?.invoke()
                webAppExitListeners.forEach {
                    it.onExit()
                }
                logWithParams("onWebAppExit", "url" to webAppFragment.url)
            }
        }
    }

    override fun isEmpty(): Boolean {
        return fragmentList.size == 0
    }

    override fun isStackTop(webAppFragment: WebPageController): Boolean {
        return webAppFragment == fragmentList.lastOrNull()
    }

    override fun newWebAppFragment(
        isPreload: Boolean,
        translucentBlockRatio: Float,
        hdHorizontalSpaceRatio: Float,
        hdTranslucentBlockRatio: Float,
        fullyTransparent: Boolean,
        canUseX5ByUrl: Boolean,
    ): WebPageController? {
        val activity = activity ?: return null

        // For example, a translucentBlockRatio of 0.3 gives a vertical slide, while 0 without
        // fullyTransparent gives a horizontal one.
        val animVertical = translucentBlockRatio > 0 || fullyTransparent

        val rootContainer = rootView
        val fragmentContainer = FrameLayout(activity).apply {
            if (animVertical) {
                // Starts one full height below; before layout, when the height is 0, it uses the
                // smaller screen side on tablets and the larger side otherwise.
                translationY =
                    if (rootContainer.height > 0) rootContainer.height.toFloat() else if (DeviceUtils.isTablet()) ScreenMetrics.getSmallerScreenSide("WebAppStack").toFloat() else ScreenMetrics.getLargerScreenSide("WebAppStack").toFloat()
            } else {
                // The order is containerTranslationX, then the root width, then a screen side;
                // with a width of 1080 and no override, the page starts 1080 px to the right.
                translationX =
                    if (containerTranslationX > 0) containerTranslationX.toFloat() else if (rootContainer.width > 0) rootContainer.width.toFloat() else if (DeviceUtils.isTablet()) ScreenMetrics.getLargerScreenSide("WebAppStack").toFloat() else ScreenMetrics.getSmallerScreenSide("WebAppStack").toFloat()
            }
            // The generated id lets the fragment transaction below find this container.
            id = View.generateViewId()
        }

        val fragment = acquireWebAppFragmentInstance()

        with(fragment) {
            container = fragmentContainer
            // The combine flags are true only when both the global switch and the URL's own flag
            // allow X5.
            this.animVertical = animVertical
            (fragment as Fragment).arguments = bundleOf(
                "isPreload" to isPreload,
                "translucentBlockRatio" to translucentBlockRatio,
                "hdHorizontalSpaceRatio" to hdHorizontalSpaceRatio,
                "hdTranslucentBlockRatio" to hdTranslucentBlockRatio,
                "useCombineWebApp" to (WebAppServiceApi.useCombineWebAppBySwitch && canUseX5ByUrl),
                "useX5InCombine" to (WebAppServiceApi.useX5InCombineWebAppBySwitch && canUseX5ByUrl),
                "fullyTransparent" to fullyTransparent
            )
        }

        // Added before the transaction so that the container id exists in the hierarchy when the
        // fragment is attached.
        rootView.addView(fragmentContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        activity.supportFragmentManager.beginTransaction().apply {
            add(fragmentContainer.id, fragment as Fragment)
        }.commitAllowingStateLoss()

        return fragment
    }

    override fun onBackPressed(): Boolean {
        // Returns false when the stack is empty, leaving back handling to the caller.
        return fragmentList.lastOrNull()?.onBackPressed() ?: false
    }

    override fun popBack(count: Int) {
        logWithParams("popBack", "count" to count)
        // Popping as many entries as the stack holds, or more, in a WebAppActivity finishes it
        // without touching the list; for example, a count of 3 with 3 entries.
        if (count >= fragmentList.size && activity is WebAppActivity) {
            activity?.finish()
            return
        }

        // takeLast works on a copy, so removing from the list while iterating is fine; a count of
        // 0 removes nothing, a negative count throws, and no exit callbacks fire here.
        fragmentList.takeLast(count).forEach { fragment ->
            fragmentList.remove(fragment)
            fragment.animateHideView {
                removeWebAppFragment(fragment)
            }
        }

        fragmentList.lastOrNull()?.notifyJsResumed()
    }

    override fun preloadWebApp(url: String?): Job? {
        // The body waits until the activity is at least RESUMED; the result is null when the
        // activity is already gone.
        return activity?.lifecycleScope?.launchWhenResumed {
            if (url.isNullOrEmpty()) return@launchWhenResumed

            // A preload for a different URL before the hash is released first, and its view is
            // removed after the 1 s delay.
            if (UrlParams.getPartBeforeHash(preloadWebAppFragment?.url) != UrlParams.getPartBeforeHash(
                    url
                )
            ) {
                releasePreloadWebApp()
            }

            logWithParams(
                "preloadWebApp",
                "url" to url,
            )
            // A new controller is created only when none remains after the check above.
            if (preloadWebAppFragment == null) {
                // 当预加载页面不存在时，创建新的fragment
                preloadWebAppFragment = newWebAppFragment(
                    isPreload = true,
                    translucentBlockRatio = UrlParams.getTranslucentBlockRatio(url),
                    hdHorizontalSpaceRatio = UrlParams.getHdHorizontalSpaceRatio(url),
                    hdTranslucentBlockRatio = UrlParams.getHdTranslucentBlockRatio(url),
                    fullyTransparent = UrlParams.isFullyTransparent(url),
                    canUseX5ByUrl = UrlParams.canUseX5(url)
                )?.also {
                    it.setOnJsDataReadyCallback(onJsDataReady)
                }
                onJsLoadCompleteCallBack?.invoke(true)
            }
            // 只触发预加载，没有真正加载url
            if (preloadWebAppFragment?.url != url) {
                if (WebAppSwitchManager.switchConfig.value?.enableWebAppStack == true) {
                    (preloadWebAppFragment)?.load(url, false)
                } else {
                    (preloadWebAppFragment)?.loadUrl(url, false)
                }
            }

            (preloadWebAppFragment)?.isPreRender = true
        }
    }

    fun registerWebAppEnterListener(lifecycleOwner: LifecycleOwner, listener: IWebAppStack.WebAppEnterListener) {
        // Listeners from an owner that is already destroyed are ignored; the others are removed,
        // along with their observer, when the owner is destroyed.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        webAppEnterListeners.add(listener)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                webAppEnterListeners.remove(listener)
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
    }

    override fun registerWebAppExitListener(lifecycleOwner: LifecycleOwner, listener: IWebAppStack.WebAppExitListener) {
        // Same lifecycle-bound registration as for the enter listeners.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        webAppExitListeners.add(listener)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                webAppExitListeners.remove(listener)
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
    }

    override fun releasePreloadWebApp() {
        // Uses delayed view removal, and clears the field even when no preload exists.
        preloadWebAppFragment?.let {
            log("[releasePreloadWebApp]")
            removeWebAppFragment(it, true)
        }
        preloadWebAppFragment = null
    }

}
