/*
 * Builds a fully transparent web app screen from one inflated layout binding, with the web view
 * proxy created lazily inside its container. The clients creator is also lazy: it writes the proxy
 * and the custom view container into the shared config before building. initWebView then connects
 * the proxy to that creator's event bus, state holder and download handler. The loading and failed
 * states share one loading view and differ only in background color. setPresenter must run before
 * the back button in that view can reach the fragment.
 */
package com.vallenix.android.zebraenglish.webapp.combine

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.zensazo.android.common.navibar.BackAndTwoButtonBar
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.web.data.Position
import com.vallenix.android.zebraenglish.webapp.data.TranslucentConfig
import com.vallenix.android.zebraenglish.webapp.databinding.CombineFullyTransparentWebappBinding
import com.vallenix.android.zebraenglish.webapp.fragment.BaseWebAppFragment
import com.vallenix.android.zebraenglish.webapp.fragmentcombine.CombineWebViewClientsCreatorFactory
import com.vallenix.android.zebraenglish.webapp.kernel.WebAppKernelContract.ContractView.FailedView
import com.vallenix.android.zebraenglish.webapp.kernel.WebAppKernelContract.ContractView.WebAppLoadingView
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.ZToast
import com.zebra.service.webapp.WebAppServiceApi
import unnamed.CombineContractView
import unnamed.CombineWebViewCallbacks
import unnamed.CombineWebViewConfig
import unnamed.StatusBarUtils
import unnamed.TitleBarListener
import unnamed.ViewSizeUpdater
import unnamed.WebAppContractView
import unnamed.WebViewBridge

/**
 * 基于 CombineWebViewClient 的全透明 webapp view
 */
internal class CombineFullyTransparentWebAppView(
    inflater: LayoutInflater,
    @Suppress("unused")
    translucentConfig: TranslucentConfig,
    config: CombineWebViewConfig,
    callbacks: CombineWebViewCallbacks,
    useX5: Boolean
) : WebAppContractView, CombineContractView {

    private var baseFragment: BaseWebAppFragment? = null

    private val binding by lazy {
        CombineFullyTransparentWebappBinding.inflate(inflater)
    }

    /**
     * Kept as a Lazy object rather than a delegate, so callers read value. The first read creates
     * the proxy and inserts its view at index 0, drawing it behind the container's other children,
     * sized to match the parent.
     */
    private val webViewProxyHolder = lazy {
        val mWebViewProxy = WebAppServiceApi.createWebViewProxy(
            binding.webViewProxyContainer.context,
            useX5
        )
        mWebViewProxy.view?.apply {
            binding.webViewProxyContainer.addView(this, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            id = View.generateViewId()
        }
        mWebViewProxy
    }
    override fun getWebViewProxy(): WebViewBridge? = webViewProxyHolder.value

    override fun getCoinTv(): TextView = binding.coinTv

    override fun getProjectionContainer(): FrameLayout? = null

    override fun getTitleBar(): BackAndTwoButtonBar = binding.titleBar

    override fun getWebContainer(): ViewGroup = binding.content

    override fun getFullScreenContainer(): View? = null

    /**
     * Each call returns a new WebView that is not added to any layout.
     */
    override fun getWebView(): WebView = WebView(binding.webViewProxyContainer.context)

    override fun getLoadingView(): WebAppLoadingView = loadingViewCallback

    override fun getFailedView(): FailedView = failedViewCallback

    override fun getWebContainerRootView(): ViewGroup = binding.root

    override fun getCustomViewContainer(): FrameLayout = binding.customViewContainer

    override fun initWebView() {
        if (!DeviceUtils.getInstance().network.isOnline()) {
            ZToast.showWithDefaults("使用combine translucent webapp")
        }

        // The local delegates to clientsCreatorHolder, so the creator is built on first use here.
        // That build reads getWebViewProxy, which creates the proxy first if needed.
        val liveRoomContext by clientsCreatorHolder
        getWebViewProxy()?.apply {
            setHandler(liveRoomContext.eventBus)
            addListener(liveRoomContext.stateHolder)
            setConfig { url, userAgent, contentDisposition, mimeType, contentLength ->
                liveRoomContext.dataSource.downloadStart(url, userAgent, contentDisposition, mimeType, contentLength)
            }
            // The bridge object is dispatched only after the handler, listener and download config
            // are set on the proxy.
            liveRoomContext.dispatchEvent(bridgeObject)
        }
    }

    override fun getStatusBarHolder(): View = binding.statusBarPlaceholder

    /**
     * Hiding through either callback makes the shared loading view gone, whichever state it is
     * showing. The loading state is transparent, while the failed state below uses white.
     */
    private val loadingViewCallback = object : WebAppLoadingView {
        override fun show() {
            binding.loadingView.setBackgroundColor(Color.TRANSPARENT)
            binding.loadingView.showLoading()
        }

        override fun hide() {
            binding.loadingView.gone()
        }

    }

    private val failedViewCallback = object : FailedView {
        override fun show() {
            binding.loadingView.setBackgroundColor(Color.WHITE)
            binding.loadingView.showFailed()
        }

        override fun hide() {
            binding.loadingView.gone()
        }

        override fun initFailedView(runnable: Runnable) {
            // Each call replaces the previous click handler, so only the last runnable runs.
            binding.loadingView.setOnButtonClick { runnable.run() }
        }

        override fun isShowBackButton(show: Boolean) {
            binding.loadingView.setShowBackButton(false)
        }

    }

    override fun resetTitleBar() {
    }

    override fun showAddZebraCoinAnimation(
        activity: YtkActivity,
        position: Position,
        coins: Int,
        onEnd: () -> Unit
    ) {

    }

    /**
     * The color arrives without a leading "#", which is added here. For example, "80FF0000"
     * becomes "#80FF0000", an ARGB value. If parsing fails, runCatching swallows the exception and
     * the background stays unchanged.
     */
    override fun setTranslucentBlockBackgroundColor(color: String?) {
        if (color.isNullOrEmpty()) {
            return
        }
        runCatching {
            val parseColor = Color.parseColor("#$color")
            getWebContainerRootView().setBackgroundColor(parseColor)
        }
    }

    override fun onActivityCreated() {
        // The placeholder stays visible until the page publishes a "renderReady" event.
        getWebViewProxy()?.subscribe<Any?>("renderReady") {
            binding.placeHolderView.gone()
        }
    }

    override fun onViewCreated() {
        binding.loadingView.run {
            setOnBackButtonClick { baseFragment?.onBackPressed() }
            // Only the top padding changes, to the status bar height, which keeps the loading and
            // failed content below the status bar. The other paddings are kept as they are.
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(binding.root.context)
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }
        if (DeviceUtils.isTablet()) {
            getWebContainer().clipToPadding = false
            // 平板使用这种尺寸需要适配。
            fun adaptTabletSize() {
                ViewSizeUpdater.setWidth(getWebContainer().width, getCustomViewContainer())
            }
            // Width is 0 before the first layout pass. In that case the resize is posted to run
            // after layout, and the custom view container then takes the web container's width.
            if (getWebContainer().width > 0) {
                adaptTabletSize()
            } else {
                getWebContainer().post(::adaptTabletSize)
            }
        }
        // A transparent web view background lets the root's background show through, including any
        // color set by setTranslucentBlockBackgroundColor.
        getWebViewProxy()?.getRealView()?.apply {
            setBackgroundColor( Color.TRANSPARENT)
        }
    }

    override fun setPresenter(presenter: TitleBarListener) {
        // The presenter must be a BaseWebAppFragment, or this cast throws ClassCastException.
        // Until it is set, the back button click does nothing.
        baseFragment = presenter as BaseWebAppFragment
    }

    private val clientsCreatorHolder = lazy {
        // The shared config is mutated before the factory reads it. This happens only on the first
        // access to the lazy holder.
        config.run {
            webViewProxy = this@CombineFullyTransparentWebAppView.getWebViewProxy()
            customViewContainer = this@CombineFullyTransparentWebAppView.getCustomViewContainer()
            CombineWebViewClientsCreatorFactory.create(this, callbacks, useX5)
        }
    }

    override fun enableHDFeature(url: String?) {

    }

}
