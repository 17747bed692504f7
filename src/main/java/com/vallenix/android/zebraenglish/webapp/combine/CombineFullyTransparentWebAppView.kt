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
import unnamed.ClientsConfig
import unnamed.DataSource2
import unnamed.StatusBarUtils
import unnamed.TitleBarListener
import unnamed.TranslucentWebAppView
import unnamed.ViewSizeUpdater
import unnamed.WebAppContractView
import unnamed.WebViewProxy

/**
 * 基于 CombineWebViewClient 的全透明 webapp view
 */
internal class CombineFullyTransparentWebAppView(
    inflater: LayoutInflater,
    @Suppress("unused")
    translucentConfig: TranslucentConfig,
    config: ClientsConfig,
    callbacks: DataSource2,
    useX5: Boolean
) : WebAppContractView, TranslucentWebAppView {

    private var baseFragment: BaseWebAppFragment? = null

    private val binding by lazy {
        CombineFullyTransparentWebappBinding.inflate(inflater)
    }

    /**
     * Reading this lazy value creates the proxy. Its view goes in at index 0, so it sits beneath
     * the other children, and -1/-1 makes it fill the container in both directions.
     */
    private val webViewProxyHolder = lazy {
        val mWebViewProxy = WebAppServiceApi.createWebViewProxy(
            binding.webViewProxyContainer.context,
            useX5
        )
        mWebViewProxy.view?.apply {
            binding.webViewProxyContainer.addView(this, 0, ViewGroup.LayoutParams(-1, -1))
            // The view is added in code, not declared in the layout, so it gets its id at runtime.
            id = View.generateViewId()
        }
        mWebViewProxy
    }
    override val webViewProxy: WebViewProxy?
        get() = webViewProxyHolder.value
    override val coinTv: TextView
        get() = binding.coinTv
    override val projectionContainer: FrameLayout?
        get() = null

    override val titleBar: BackAndTwoButtonBar
        get() = binding.titleBar

    override val webContainer: ViewGroup
        get() = binding.content
    override val fullScreenContainer: View?
        get() = null
    override val webView: WebView
        get() = WebView(binding.webViewProxyContainer.context)

    override val loadingView: WebAppLoadingView
        get() = loadingViewCallback

    override val failedView: FailedView
        get() = failedViewCallback

    override val webContainerRootView: ViewGroup
        get() = binding.root

    override val customViewContainer: FrameLayout
        get() = binding.customViewContainer

    override fun initWebView() {
        if (!DeviceUtils.getInstance().network.isOnline) {
            ZToast.showWithDefaults("使用combine translucent webapp")
        }

        // The first access runs the clientsCreatorHolder lazy block. That block reads
        // webViewProxy, so the proxy always exists before the clients are created.
        val liveRoomContext by clientsCreatorHolder
        webViewProxy?.apply {
            setHandler(liveRoomContext.eventBus)
            addListener(liveRoomContext.stateHolder)
            setConfig { url, userAgent, contentDisposition, mimeType, contentLength ->
                liveRoomContext.dataSource.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength)
            }
            liveRoomContext.dispatchEvent(bridgeObject)
        }
    }

    override val statusBarHolder: View
        get() = binding.statusBarPlaceholder

    /**
     * The loading and failed states share one loadingView. Loading shows it transparent, and
     * failure shows it on white.
     */
    private val loadingViewCallback = object : WebAppLoadingView {
        override fun show() {
            binding.loadingView.setBackgroundColor(Color.TRANSPARENT)
            binding.loadingView.showTransparent()
        }

        override fun hide() {
            binding.loadingView.gone()
        }

    }

    private val failedViewCallback = object : FailedView {
        override fun show() {
            binding.loadingView.setBackgroundColor(Color.WHITE)
            binding.loadingView.showDefault()
        }

        override fun hide() {
            binding.loadingView.gone()
        }

        override fun initFailedView(runnable: Runnable) {
            binding.loadingView.setOnButtonClick { runnable.run() }
        }

        override fun isShowBackButton(show: Boolean) {
            binding.loadingView.showBackButton = false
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

    override fun setTranslucentBlockBackgroundColor(color: String?) {
        if (color.isNullOrEmpty()) {
            return
        }
        // The color comes without "#", so "80000000" becomes "#80000000". If the string can't be
        // parsed, parseColor throws, runCatching swallows it, and the background stays unchanged.
        runCatching {
            val parseColor = Color.parseColor("#$color")
            webContainerRootView.setBackgroundColor(parseColor)
        }
    }

    override fun onActivityCreated() {
        // The placeholder stays visible until the page emits "renderReady".
        webViewProxy?.subscribe("renderReady") {
            binding.placeHolderView.gone()
        }
    }

    override fun onViewCreated() {
        binding.loadingView.run {
            setOnBackButtonClick { baseFragment?.onBackPressed() }
            // Top padding equal to the status bar height keeps the back button out from under the
            // status bar.
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(binding.root.context)
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }
        if (DeviceUtils.isTablet()) {
            webContainer.clipToPadding = false
            // 平板使用这种尺寸需要适配。
            fun adaptTabletSize() {
                ViewSizeUpdater.updateWidth(webContainer.width, customViewContainer)
            }
            // The width is 0 before layout, so the update is posted to run after the container has
            // been measured.
            if (webContainer.width > 0) {
                adaptTabletSize()
            } else {
                webContainer.post(::adaptTabletSize)
            }
        }
        // A transparent web view lets the root background set by
        // setTranslucentBlockBackgroundColor show through.
        webViewProxy?.realView?.apply {
            setBackgroundColor( Color.TRANSPARENT)
        }
    }

    override fun setPresenter(presenter: TitleBarListener) {
        // Throws ClassCastException if the presenter is not a BaseWebAppFragment.
        baseFragment = presenter as BaseWebAppFragment
    }

    private val clientsCreatorHolder = lazy {
        config.run {
            webViewProxy = this@CombineFullyTransparentWebAppView.webViewProxy
            customViewContainer = this@CombineFullyTransparentWebAppView.customViewContainer
            CombineWebViewClientsCreatorFactory.create(this, callbacks, useX5)
        }
    }

    override fun enableHDFeature(url: String?) {

    }

}
