/*
 * Implements the view side of a web app page whose web view has a transparent background. Each
 * contract accessor returns a view from one view-binding layout, which is inflated on first use.
 * The host links the fragment through setPresenter, runs onViewCreated to pad the loading view and
 * size tablet content, then runs onActivityCreated to register the "renderReady" bridge handler
 * that hides the placeholder. One loading view serves both the loading and the failed state, which
 * differ only in background colour.
 */
package com.vallenix.android.zebraenglish.webapp.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import com.vallenix.android.ytkjsbridge.registerHandler
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.web.data.Position
import com.vallenix.android.zebraenglish.webapp.databinding.FragmentFullyTransparentWebappBinding
import com.vallenix.android.zebraenglish.webapp.kernel.WebAppKernelContract
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.common.util.DeviceUtils
import com.zensazo.android.common.navibar.BackAndTwoButtonBar

import unnamed.StatusBarUtils
import unnamed.TitleBarListener
import unnamed.ViewSizeUpdater
import unnamed.WebAppContractView
import unnamed.WebViewBridge

/**
 *  全透明 WebApp View
 */
class FullyTransparentWebAppView(inflater: LayoutInflater) : WebAppContractView {

    /**
     * Assigned only in setPresenter. Until then it is null, so the loading view's back button does
     * nothing.
     */
    @JvmField
    var webAppFragment: BaseWebAppFragment? = null

    /**
     * Inflated on first access, so all accessors share one layout built from the constructor's
     * inflater.
     */
    val binding: FragmentFullyTransparentWebappBinding by lazy {
        FragmentFullyTransparentWebappBinding.inflate(inflater)
    }

    override fun onViewCreated() {

        binding.loadingView.setOnBackButtonClick {
            webAppFragment?.onBackPressed()
        }

        // 设置loadingview padding状态栏高度
        binding.loadingView.run {
            // Only the top padding changes, to the status bar height, so the loading content
            // starts below the status bar.
            val statusBarHeightInt = StatusBarUtils.getStatusBarHeight(binding.root.context)
            setPadding(paddingLeft, statusBarHeightInt, paddingRight, paddingBottom)
        }

        // On tablets the custom view container takes the content container's width, so a 1024 px
        // container gives a 1024 px custom container.
        if (DeviceUtils.isTablet()) {
            val contentContainer = getWebContainer()
            contentContainer.clipToPadding = false
            val updateSize = {
                ViewSizeUpdater.setWidth(contentContainer.width, getCustomViewContainer())
            }
            // Width reads zero before the first layout pass, so sizing is then deferred with post
            // until the container has been measured.
            if (contentContainer.width > 0) {
                updateSize()
            } else {
                contentContainer.post { updateSize() }
            }
        }

        // Without a transparent background the web view would cover whatever lies behind the page.
        getWebView().setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onActivityCreated() {
        // The placeholder stays visible until the page sends "renderReady" through the JS bridge.
        registerHandler(getWebView(), "renderReady") {
            binding.placeHolderView.gone()
        }
    }

    override fun getLoadingView() = loadingViewCallback

    override fun getFailedView() = failedViewCallback

    override fun getStatusBarHolder() = binding.statusBarPlaceholder

    override fun getCustomViewContainer(): FrameLayout = binding.customViewContainer

    override fun resetTitleBar() {}

    override fun getTitleBar(): BackAndTwoButtonBar = binding.titleBar

    override fun getWebContainerRootView(): ViewGroup {
        return binding.root
    }

    override fun getWebContainer(): ViewGroup {
        return binding.content
    }

    override fun getWebViewProxy(): WebViewBridge? = null

    override fun getWebView(): WebView {
        return binding.webView
    }

    override fun getFullScreenContainer(): View? {
        return null
    }

    override fun showAddZebraCoinAnimation(activity: YtkActivity, position: Position, coin: Int, onEnd: () -> Unit) {}

    override fun getProjectionContainer(): FrameLayout? {
        return null
    }

    override fun enableHDFeature(url: String?) {}

    override fun setPresenter(presenter: TitleBarListener) {
        // The cast throws ClassCastException for any presenter that is not a BaseWebAppFragment.
        this.webAppFragment = presenter as BaseWebAppFragment
    }

    override fun getCoinTv(): TextView {
        return binding.coinTv
    }

    override fun setTranslucentBlockBackgroundColor(colorStr: String?) {
        // The colour comes without '#', so "FF0000" becomes "#FF0000" (red). Null, empty or
        // unparseable input leaves the background unchanged, because runCatching swallows the
        // parse exception.
        if (!colorStr.isNullOrEmpty()) {
            kotlin.runCatching {
                val color = Color.parseColor("#$colorStr")
                getWebContainerRootView().setBackgroundColor(color)
            }
        }
    }

    //<editor-fold desc="Callback">
    /**
     * loading 页回调.
     */
    private val loadingViewCallback = object : WebAppKernelContract.ContractView.WebAppLoadingView {
        override fun show() {
            binding.loadingView.run {
                // A transparent background keeps the page visible while loading. The failed state
                // uses white instead.
                setBackgroundColor(Color.TRANSPARENT)
                showLoading()
            }
        }

        override fun hide() {
            // This hides the same view as the failed callback, so hiding either state hides both.
            binding.loadingView.gone()
        }
    }

    /**
     * failed 页回调.
     */
    private val failedViewCallback = object : WebAppKernelContract.ContractView.FailedView {
        override fun initFailedView(onClickReloadCallback: Runnable) {
            binding.loadingView.run {
                // The reload button hands the click to the callback supplied by the caller.
                setOnButtonClick {
                    onClickReloadCallback.run()
                }
            }
        }

        override fun show() {
            binding.loadingView.run {
                setBackgroundColor(Color.WHITE)
                showFailed()
            }
        }

        override fun hide() {
            binding.loadingView.gone()
        }

        override fun isShowBackButton(isShowBackButton: Boolean) {
            // The back button is hidden whatever value is passed.
            binding.loadingView.setShowBackButton(false)
        }
    }
    //</editor-fold>
}
