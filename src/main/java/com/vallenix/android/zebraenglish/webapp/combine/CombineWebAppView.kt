/*
 * Builds the screen for a combined web app: it inflates one layout binding and hands out its title
 * bar, containers, coin label, loading view and failed view through the contract getters. The web
 * content goes through a lazily created proxy rather than a plain WebView. In initWebView that
 * proxy is wired to the clients object built by CombineWebViewClientsCreatorFactory. On HD
 * devices, onViewCreated and enableHDFeature size views once the container width is known. Back
 * and title-bar clicks are routed to the fragment stored by setPresenter, so they do nothing until
 * it is set.
 */
package com.vallenix.android.zebraenglish.webapp.combine

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.zensazo.android.common.navibar.BackAndTwoButtonBar
import com.zensazo.android.common.navibar.TitleBar
import com.vallenix.android.zebraenglish.util.FontUtils
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.android.zebraenglish.web.data.Position
import com.vallenix.android.zebraenglish.webapp.databinding.CombineWebappViewLayoutBinding
import com.vallenix.android.zebraenglish.webapp.fragment.BaseWebAppFragment
import com.vallenix.android.zebraenglish.webapp.fragmentcombine.CombineWebViewClientsCreatorFactory
import com.vallenix.android.zebraenglish.webapp.kernel.WebAppKernelContract
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.ZToast
import com.zebra.service.web.WebServiceApi
import com.zebra.service.webapp.WebAppServiceApi
import unnamed.CombineWebViewConfig
import unnamed.CombineContractView
import unnamed.CombineWebViewCallbacks
import unnamed.WebViewDownloadListener
import unnamed.DrawableIds
import unnamed.LiveRoomContext
import unnamed.TreeLogger
import unnamed.TitleBarDimens
import unnamed.TitleBarListener
import unnamed.ViewClickBinder
import unnamed.ViewSizeUpdater
import unnamed.WebAppContractView
import unnamed.WebViewBridge
import unnamed.updatePediaHDTitleBarHeight

class CombineWebAppView(
    inflater: LayoutInflater,
    config: CombineWebViewConfig,
    callbacks: CombineWebViewCallbacks,
    useX5: Boolean
) : WebAppContractView, CombineContractView {

    override fun getTitleBar(): BackAndTwoButtonBar = binding.titleBar

    override fun getWebContainerRootView(): ViewGroup = webContainer

    override fun getStatusBarHolder(): View = binding.statusBarPlaceholder

    override fun getProjectionContainer(): FrameLayout? = binding.projectionViewContainer

    override fun getCustomViewContainer(): FrameLayout = binding.customViewContainer

    override fun getFullScreenContainer(): View? = binding.fullscreenContainer

    /**
     * Created before binding is assigned, which is fine because LoadingViewImpl reads binding only
     * inside show and hide.
     */
    private val loadingViewImpl: WebAppKernelContract.ContractView.WebAppLoadingView = LoadingViewImpl()

    override fun getLoadingView(): WebAppKernelContract.ContractView.WebAppLoadingView = loadingViewImpl

    /**
     * Every access throws IllegalAccessException, so getWebView never returns. A lazy whose
     * initializer throws stays uninitialized, so each call throws again.
     */
    private val webViewHolder: WebView by lazy {
        throw IllegalAccessException("WebView is not accessible in Combine Web App!")
    }

    /**
     * On first access this creates the proxy and inserts its view at index 0 of
     * webViewProxyContainer, filling it, with a fresh view id. If the proxy has no view, nothing
     * is added.
     */
    private val webViewProxyHolder: WebViewBridge? by lazy {
        WebAppServiceApi.createWebViewProxy(binding.webViewProxyContainer.context, useX5).apply {
            view?.let {
                binding.webViewProxyContainer.addView(it, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                it.id = View.generateViewId()
            }
        }
    }

    /**
     * Writes webViewProxy and customViewContainer into config before calling the factory, so the
     * factory sees them. Reading webViewProxy here also forces the proxy to be created first if it
     * does not exist yet.
     */
    val combineWebViewClientsCreator: LiveRoomContext by lazy {
        config.webViewProxy = webViewProxy
        config.customViewContainer = customViewContainer
        CombineWebViewClientsCreatorFactory.create(config, callbacks, useX5)
    }

    override fun getWebView(): WebView = webViewHolder

    override fun getWebViewProxy(): WebViewBridge? = webViewProxyHolder

    /**
     * Set by setPresenter; every click handler below reads it null-safely.
     */
    var webAppFragment: BaseWebAppFragment? = null

    override fun getCoinTv(): TextView = binding.coinTv

    val binding = CombineWebappViewLayoutBinding.inflate(inflater)

    override fun getWebContainer(): ViewGroup = binding.content

    override fun onViewCreated() {
        // The same typeface is set again in resetTitleBar, so a reset keeps the coin font.
        coinTv.typeface = FontUtils.fangzhengbanmaTypeFace

        binding.loadingView.setOnBackButtonClick {
            webAppFragment?.onBackPressed()
        }

        binding.titleBar.updatePediaHDTitleBarHeight()

        // On HD devices, custom views get the container's width. If layout has not run, the width
        // is 0, so the update is posted until after layout.
        if (DeviceUtils.isHDDevice()) {
            val webContainer = webContainer
            webContainer.clipToPadding = false

            fun setupPadding() {
                val customViewContainer = customViewContainer
                ViewSizeUpdater.updateWidth(webContainer.width, customViewContainer)
            }

            // The container width is only known after layout
            if (webContainer.width > 0) {
                setupPadding()
            } else {
                webContainer.post {
                    setupPadding()
                }
            }
        }
    }

    override fun initWebView() {
        // The notice appears only when the app config is not online.
        if (!DeviceUtils.getAppConfig().isOnline()) {
            ZToast.showWithDefaults("使用combine webapp")
        }

        // Accessing webViewProxy creates the proxy if needed. The order matters: handler, listener
        // and download config are attached before dispatchEvent sends the proxy's bridgeObject to
        // the clients object. With no proxy, the whole block is skipped.
        webViewProxy?.apply {
            setHandler(combineWebViewClientsCreator.eventBus)
            addListener(combineWebViewClientsCreator.stateHolder)
            setConfig(object : WebViewDownloadListener {
                override fun onDownloadStart(
                    url: String?,
                    userAgent: String?,
                    contentDisposition: String?,
                    mimeType: String?,
                    contentLength: Long
                ) {
                    // Passes every download argument unchanged to the clients object's dataSource.
                    combineWebViewClientsCreator.dataSource.downloadStart(
                        url,
                        userAgent,
                        contentDisposition,
                        mimeType,
                        contentLength
                    )
                }
            })
            combineWebViewClientsCreator.dispatchEvent(bridgeObject)
        }
    }

    /**
     * Intentionally empty for this view.
     */
    override fun setTranslucentBlockBackgroundColor(colorHex: String?) {}

    override fun showAddZebraCoinAnimation(
        activity: YtkActivity,
        position: Position,
        showAddZebraCoinNum: Int,
        onEnd: () -> Unit
    ) {
        val webCoinHelper = WebServiceApi.webCoinHelper
        // The coin label, the exceed toast and its triangle all come from this binding, so the
        // helper animates the views that resetTitleBar hides.
        webCoinHelper.showAddCoinAnimation(
            activity,
            coinTv,
            showAddZebraCoinNum,
            position,
            binding.coinExceedToast,
            binding.coinExceedTriangle,
            -1,
            onEnd
        )
    }

    /**
     * Centers the content in the middle half of the screen. For example, width 1200 gives mid 300,
     * so the padding is 300 on each side, leaving 600 for the content, and the coin label moves
     * 300 further right.
     */
    override fun enableHDFeature(bgColor: String?) {
        val webContainer = webContainer
        webContainer.clipToPadding = false

        fun setHdPadding() {
            val width = webContainer.width
            val mid = width / 4
            webContainer.setPadding(mid, 0, mid, 0)

            ViewSizeUpdater.updateWidth(width, binding.titleBar)

            val coinTv = coinTv
            // Adds to the current translation rather than setting it, so each call shifts the
            // label by mid again.
            coinTv.translationX = coinTv.translationX + mid
        }

        if (webContainer.width > 0) {
            setHdPadding()
        } else {
            webContainer.post {
                setHdPadding()
            }
        }
        // The color is given without the leading '#'. For example, "FFFFFF" becomes "#FFFFFF".
        // runCatching drops the exception that Color.parseColor throws for a bad string, which
        // leaves the background unchanged.
        if (!bgColor.isNullOrEmpty()) {
            runCatching {
                webContainer.setBackgroundColor(Color.parseColor("#$bgColor"))
            }
        }
    }

    override fun setPresenter(pb: TitleBarListener) {
        // Any listener that is not a BaseWebAppFragment makes this cast throw ClassCastException.
        webAppFragment = pb as BaseWebAppFragment
    }

    /**
     * Restores the title bar to its default state: empty title, default back icon that is visible
     * and calls onBackPressed, and a tap on the bar that calls onTitleBarSingleClick. Both
     * buttons, the coin label and the coin-exceed views end up hidden.
     */
    override fun resetTitleBar() {
        val titleBar = binding.titleBar
        titleBar.setTitle("")
        titleBar.setLeftDrawableId(TitleBar.defaultLeftDrawableId)

        val leftView = titleBar.leftView
        leftView.visibility = View.VISIBLE

        ViewClickBinder.bindClick(titleBar.leftView) {
            webAppFragment?.onBackPressed()
        }
        ViewClickBinder.bindClick(titleBar) {
            webAppFragment?.onTitleBarSingleClick()
        }
        val drawablePadding = TitleBarDimens.buttonPadding

        val button2View = titleBar.button2View
        button2View.visibility = View.GONE
        // Button 2 gets the share icon but stays hidden until something shows it. Button 1's
        // drawables are cleared.
        button2View.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icon_share, 0, 0, 0)
        button2View.setPadding(drawablePadding, drawablePadding, drawablePadding, drawablePadding)

        val button1View = titleBar.button1View
        button1View.visibility = View.GONE
        button1View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        button1View.setPadding(drawablePadding, drawablePadding, drawablePadding, drawablePadding)

        coinTv.visibility = View.GONE
        coinTv.typeface = FontUtils.fangzhengbanmaTypeFace

        val toastView = binding.coinExceedToast
        toastView.visibility = View.GONE

        val triangleView = binding.coinExceedTriangle
        triangleView.visibility = View.GONE
    }

    override fun onActivityCreated() {}

    override fun getFailedView(): WebAppKernelContract.ContractView.FailedView = failedViewImpl

    /**
     * Each method forwards to binding.loadingView, which shows both the loading and the failed
     * state.
     */
    private val failedViewImpl: WebAppKernelContract.ContractView.FailedView =
        object : WebAppKernelContract.ContractView.FailedView {
            override fun show() {
                binding.loadingView.showFailed()
            }

            override fun hide() {
                binding.loadingView.gone()
            }

            override fun initFailedView(runnable: Runnable) {
                // The retry runnable runs on each click of the failed view's button.
                binding.loadingView.setOnButtonClick {
                    runnable.run()
                }
            }

            override fun isShowBackButton(isShow: Boolean) {
                binding.loadingView.setShowBackButton(isShow)
            }
        }

    private inner class LoadingViewImpl : WebAppKernelContract.ContractView.WebAppLoadingView {
        /**
         * Fixed at NORMAL, so show takes the first branch.
         */
        val mode = WebAppKernelContract.ContractView.WebAppLoadingView.Mode.NORMAL

        override fun show() {
            if (mode == WebAppKernelContract.ContractView.WebAppLoadingView.Mode.NORMAL) {
                binding.loadingView.showLoading()
            } else {
                // Half-screen loading: the content takes half of the width on the chosen side
                val loadingView = binding.loadingView
                // Any non-NORMAL mode other than LEFT_HALF is placed on the right half.
                val isLeftHalf = mode == WebAppKernelContract.ContractView.WebAppLoadingView.Mode.LEFT_HALF
                val content = loadingView.loadingContent
                val params = content.layoutParams as? FrameLayout.LayoutParams
                if (params != null) {
                    // Uses the measured width when layout has run, otherwise the declared width.
                    // For example, measuredWidth 800 gives 400. If the view is unmeasured and the
                    // width is MATCH_PARENT (-1), -1 / 2 is 0, which takes the full-width
                    // fallback.
                    val halfWidth =
                        (if (loadingView.measuredWidth > 0) loadingView.measuredWidth else params.width) / 2
                    if (halfWidth <= 0) {
                        TreeLogger.tag("ZebraLoadingView")
                        TreeLogger.log("父容器宽度为0，无法设置半屏宽度, 仍展示全屏")
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        params.width = halfWidth
                    }
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    params.gravity = if (isLeftHalf) {
                        Gravity.START or Gravity.CENTER_VERTICAL
                    } else {
                        Gravity.END or Gravity.CENTER_VERTICAL
                    }
                    // The params are assigned back so that the changed width and gravity are
                    // applied.
                    content.layoutParams = params
                }
                content.visible()
                // The empty-state content is hidden, so only the loading content shows in that
                // half.
                loadingView.emptyContent.gone()
                loadingView.visible()
            }
        }

        override fun hide() {
            binding.loadingView.gone()
        }
    }
}
