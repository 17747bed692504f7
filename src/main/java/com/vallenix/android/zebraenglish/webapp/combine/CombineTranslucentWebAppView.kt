/*
 * Builds the view side of a web app page laid over translucent blocks: a layout inflated on first
 * use, a web view proxy created on first use and placed in that layout, and loading and failed
 * views that both drive one loading widget. Once the root is laid out, the translucent block
 * heights are set as a percentage of the root height, and taps on the blocks go to the presenter.
 * The presenter arrives through setPresenter; until then, taps and back clicks are ignored.
 * initWebView connects the proxy to handlers from a clients creator, which is built on first use
 * after it writes the proxy and custom view container into the config.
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
import com.vallenix.android.zebraenglish.util.FontUtils
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.web.data.Position
import com.vallenix.android.zebraenglish.webapp.data.TranslucentConfig
import com.vallenix.android.zebraenglish.webapp.databinding.CombineTranslucentWebappViewLayoutBinding
import com.vallenix.android.zebraenglish.webapp.fragment.BaseWebAppFragment
import com.vallenix.android.zebraenglish.webapp.fragmentcombine.CombineWebViewClientsCreatorFactory
import com.vallenix.android.zebraenglish.webapp.kernel.WebAppKernelContract
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.ZToast
import com.zebra.service.webapp.WebAppServiceApi

import kotlin.jvm.internal.Ref

import unnamed.BlockTouchListener
import unnamed.CombineContractView
import unnamed.CombineWebViewCallbacks
import unnamed.CombineWebViewConfig
import unnamed.WebViewDownloadListener
import unnamed.RoundedOutlineProvider
import unnamed.TitleBarListener
import unnamed.setViewHeight
import unnamed.setViewWidth
import unnamed.WebAppContractView
import unnamed.WebViewBridge
import unnamed.addLayoutCallback

/**
 * translucentConfig is kept for block sizes and tablet padding; config, callbacks and useX5 are
 * read only inside the lazy initializers.
 */
class CombineTranslucentWebAppView(
    inflater: LayoutInflater,
    private val translucentConfig: TranslucentConfig,
    config: CombineWebViewConfig,
    callbacks: CombineWebViewCallbacks,
    useX5: Boolean
) : WebAppContractView,
    CombineContractView {
    /**
     * Any view getter inflates the layout on first access; the layout callback then sizes the
     * blocks from ratios that are percentages, e.g. root height 2000 with ratio 20 gives 2000 * 20
     * / 100 = 400 px.
     */
    private val bindingLazy = lazy {
        CombineTranslucentWebappViewLayoutBinding.inflate(inflater).apply {
            root.addLayoutCallback {
                // The value comes from root.height, so block sizes follow the root's height.
                val rootWidth = root.height
                val translucentBlockHeight =
                    (rootWidth * translucentConfig.translucentBlockRatio / 100f).toInt()
                val hdTranslucentBlockHeight =
                    (rootWidth * translucentConfig.hdTranslucentBlockRatio / 100f).toInt()
                // On tablets both the top and bottom blocks are shown, sized with the hd ratio,
                // inside a rounded clip; on other devices only the top block is sized, with the
                // normal ratio.
                if (DeviceUtils.isTablet()) {
                    //启用圆角
                    roundWrap.apply {
                        clipToOutline = true
                        outlineProvider = RoundedOutlineProvider(this)
                    }
                    // 平板 上下两块半透明区域
                    setViewHeight(hdTranslucentBlockHeight, translucentBlock)
                    // The safe call means a tap before setPresenter does nothing.
                    translucentBlock.setOnClickListener {
                        presenter?.onTranslucentBlockClick()
                    }
                    translucentBlockBottom.visibility = View.VISIBLE
                    setViewHeight(hdTranslucentBlockHeight, translucentBlockBottom)
                    translucentBlockBottom.setOnClickListener {
                        presenter?.onTranslucentBlockClick()
                    }
                } else {
                    setViewHeight(translucentBlockHeight, translucentBlock)
                    translucentBlock.setOnClickListener {
                        presenter?.onTranslucentBlockClick()
                    }
                }
            }
        }
    }

    /**
     * The proxy's view is inserted at index 0 of its container and fills it; if proxy.view is
     * null, nothing is added but the proxy is still returned and cached.
     */
    private val webViewProxyLazy = lazy {
        WebAppServiceApi.createWebViewProxy(binding.webViewProxyContainer.context, useX5)
            .also { proxy ->
                proxy.view?.apply {
                    binding.webViewProxyContainer.addView(
                        this, 0,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    id = View.generateViewId()
                }
            }
    }

    private val binding
        get() = bindingLazy.value

    var presenter: BaseWebAppFragment? = null

    override fun getTitleBar(): BackAndTwoButtonBar = binding.titleBar

    override fun resetTitleBar() {
    }

    override fun setPresenter(listener: TitleBarListener) {
        // The cast throws if the listener is not a BaseWebAppFragment.
        presenter = listener as BaseWebAppFragment
    }

    /**
     * colorHex is expected without the leading '#', e.g. "80FF0000" becomes "#80FF0000"; null or
     * empty returns early, and a parse failure is swallowed, leaving the background unchanged.
     */
    override fun setTranslucentBlockBackgroundColor(colorHex: String?) {
        if (colorHex.isNullOrEmpty()) return
        runCatching {
            val color = Color.parseColor("#${colorHex}")
            getWebContainerRootView().setBackgroundColor(color)
        }
    }

    /**
     * Loading and failed views share binding.loadingView, so hide() from either one hides the same
     * widget.
     */
    private val loadingViewImpl = object : WebAppKernelContract.ContractView.WebAppLoadingView {
        override fun show() {
            binding.loadingView.showLoading()
        }

        override fun hide() {
            binding.loadingView.gone()
        }
    }

    override fun getLoadingView(): WebAppKernelContract.ContractView.WebAppLoadingView =
        loadingViewImpl

    override fun getStatusBarHolder(): View {
        return binding.statusBarPlaceholder
    }

    override fun getWebContainer(): ViewGroup {
        return binding.content
    }

    /**
     * A new WebView is created on every call and is not added to the layout; the displayed page
     * lives in the proxy view.
     */
    override fun getWebView(): WebView {
        return WebView(binding.webViewProxyContainer.context)
    }

    override fun getWebViewProxy(): WebViewBridge? {
        return webViewProxyLazy.value
    }

    override fun getProjectionContainer(): FrameLayout? {
        return null
    }

    override fun getCustomViewContainer(): FrameLayout {
        return binding.customViewContainer
    }

    override fun getCoinTv(): TextView {
        return binding.coinTv
    }

    override fun getFullScreenContainer(): View? {
        return null
    }

    override fun getFailedView(): WebAppKernelContract.ContractView.FailedView {
        return failedViewImpl
    }

    /**
     * Left empty, so no animation runs and onEnd is not called from here.
     */
    override fun showAddZebraCoinAnimation(
        activity: YtkActivity,
        position: Position,
        coinCount: Int,
        onEnd: () -> Unit
    ) {
    }

    override fun getWebContainerRootView(): ViewGroup {
        return binding.root
    }

    override fun onActivityCreated() {
        // The placeholder stays visible until the page publishes the renderReady event; with no
        // proxy, no subscription is made.
        getWebViewProxy()?.subscribe<Any?>("renderReady") {
            binding.placeHolderView.gone()
        }
    }

    override fun onViewCreated() {
        getCoinTv().typeface = FontUtils.fangzhengbanmaTypeFace
        binding.loadingView.setOnBackButtonClick {
            presenter?.onBackPressed()
        }
        // A height of zero collapses the title bar for this view.
        setViewHeight(0, binding.titleBar)
        if (DeviceUtils.isTablet()) {
            getWebContainer().apply {
                clipToPadding = false
                fun hdEnable() {
                    setViewWidth(width, getCustomViewContainer())
                }
                // Width is still 0 before the first layout, so the work is posted to run after it;
                // the custom view container then takes the web container's width.
                if (width > 0) {
                    hdEnable()
                } else {
                    post(::hdEnable)
                }
            }
        }
        // A transparent web view lets the root background set by
        // setTranslucentBlockBackgroundColor show through.
        getWebViewProxy()?.getRealView()?.setBackgroundColor(Color.TRANSPARENT)
    }

    private val failedViewImpl = object : WebAppKernelContract.ContractView.FailedView {
        override fun show() {
            binding.loadingView.showFailed()
        }

        override fun hide() {
            binding.loadingView.gone()
        }

        override fun isShowBackButton(isShow: Boolean) {
            binding.loadingView.setShowBackButton(false)
        }

        // The retry button on the loading widget runs the supplied reload action.
        override fun initFailedView(onClickReload: Runnable) {
            binding.loadingView.setOnButtonClick {
                onClickReload.run()
            }
        }
    }
    /**
     * The proxy and custom view container must be written into config before create reads it; the
     * first access happens in initWebView.
     */
    private val combineWebViewClientsCreator by lazy {
        config.webViewProxy = getWebViewProxy()
        config.customViewContainer = getCustomViewContainer()
        CombineWebViewClientsCreatorFactory.create(config, callbacks, useX5)
    }

    override fun initWebView() {
        // The toast only informs; setup continues whether or not the device is online.
        if (DeviceUtils.instance().networkState.isOnline().not()) {
            ZToast.showWithDefaults("使用combine translucent webapp")
        }
        // The handler, state listener and download listener are attached before dispatchEvent
        // receives the bridge object.
        getWebViewProxy()?.also { proxy ->
            proxy.setHandler(combineWebViewClientsCreator.eventBus)
            proxy.addListener(combineWebViewClientsCreator.stateHolder)
            proxy.setConfig(object : WebViewDownloadListener {
                override fun onDownloadStart(
                    url: String?,
                    userAgent: String?,
                    contentDisposition: String?,
                    mimetype: String?,
                    contentLength: Long
                ) {
                    // Every download start is forwarded unchanged to the creator's data source.
                    combineWebViewClientsCreator.dataSource.downloadStart.invoke(
                        url,
                        userAgent,
                        contentDisposition,
                        mimetype,
                        contentLength
                    )
                }
            })
            combineWebViewClientsCreator.dispatchEvent(proxy.bridgeObject)
        }
    }

    /**
     * Horizontal padding comes from hdHorizontalSpaceRatio when it lies strictly between 0 and
     * 100, e.g. width 1200 and ratio 20 give 240 px per side; otherwise it is width / 4, here 300
     * px. clipToPadding = false lets children draw into that padding.
     */
    override fun enableHDFeature(source: String?) {
        getWebContainer().run {
            clipToPadding = false
            fun hdEnable() {
                // 左右留白，比例无效时取宽度的四分之一
                val padding = if (translucentConfig.hdHorizontalSpaceRatio > 0
                    && translucentConfig.hdHorizontalSpaceRatio < 100
                ) {
                    (width * translucentConfig.hdHorizontalSpaceRatio / 100f).toInt()
                } else width / 4
                setPadding(padding, 0, padding, 0)
                val coinTv = getCoinTv()
                // The coin view is moved right by the same padding so it lines up with the
                // narrowed content.
                coinTv.translationX = (coinTv.translationX) + padding
                // A fresh flag holder is given to BlockTouchListener together with a callback that
                // forwards to the presenter's translucent block click.
                val touchFlag = Ref.BooleanRef()
                setOnTouchListener(BlockTouchListener(touchFlag) { presenter?.onTranslucentBlockClick() })
            }
            // As in onViewCreated, an unmeasured container defers the padding setup with post.
            if (width > 0) {
                hdEnable()
            } else {
                post(::hdEnable)
            }
        }
    }
}
