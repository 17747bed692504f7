/*
 * Supplies the web app kernel with its views from a layout binding inflated once at construction.
 * Getters expose the status bar placeholder, title bar, coin text, WebView and containers from
 * that one layout. The remaining hooks the kernel interface requires are left empty: the failed
 * and loading views, title bar reset, lifecycle callbacks, coin animation and colour settings do
 * nothing. The projection and full-screen containers are null.
 */
package com.vallenix.zebra.live.module.webapppage

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import com.vallenix.android.zebraenglish.ui.navibar.IBackAndTwoButtonBar
import com.vallenix.android.zebraenglish.web.data.Position
import com.vallenix.android.zebraenglish.webapp.kernel.WebAppKernelContract.ContractView
import com.vallenix.zebra.live.databinding.ConanliveLayoutWebappBinding
import com.zebra.android.common.base.YtkActivity

import unnamed.TitleBarListener
import unnamed.WebAppKernelView
import unnamed.WebViewBridge

class ConanLiveWebAppView(inflater: LayoutInflater) : WebAppKernelView {
    /**
     * Inflated with no parent; adding it to a view hierarchy is left to the caller.
     */
    private val binding: ConanliveLayoutWebappBinding = ConanliveLayoutWebappBinding.inflate(inflater)

    override val statusBarHolder: View
        get() = binding.statusBarPlaceholder
    override val titleBar: IBackAndTwoButtonBar
        get() = binding.titleBar
    /**
     * Stays null: the setter is private and this class never assigns it.
     */
    override var webViewProxy: WebViewBridge? = null
        private set
    override val coinTv: TextView
        get() = binding.coinTv
    override val webView: WebView
        get() = binding.webView
    override val customViewContainer: FrameLayout
        get() = binding.customViewContainer
    override val projectionContainer: FrameLayout?
        get() = null
    override val fullScreenContainer: View?
        get() = null
    /**
     * content is the root for the web content, while the binding's root serves as the whole web
     * container.
     */
    override val webContainerRootView: ViewGroup
        get() = binding.content
    override val webContainer: ViewGroup
        get() = binding.root
    /**
     * Every method is empty, so the reload Runnable passed to initFailedView is neither kept nor
     * invoked here.
     */
    override val failedView: ContractView.WebAppFailedView = object : ContractView.WebAppFailedView {
        override fun initFailedView(onClickReload: Runnable) {
        }

        override fun isShowBackButton(show: Boolean) {
        }

        override fun show() {
        }

        override fun hide() {
        }
    }
    /**
     * setMode is not an override and does nothing; show and hide are empty too.
     */
    override val loadingView: ContractView.WebAppLoadingView = object : ContractView.WebAppLoadingView {
        fun setMode(mode: ContractView.WebAppLoadingView.Mode) {
        }

        override fun show() {
        }

        override fun hide() {
        }
    }

    init {
        // Transparent, so whatever is drawn behind the WebView shows through wherever the page has
        // no background of its own.
        webView.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * The listener is discarded, so title bar actions have nothing to report to.
     */
    override fun setPresenter(p: TitleBarListener) {
    }

    override fun onViewCreated() {
    }

    override fun resetTitleBar() {
    }

    override fun onActivityCreated() {
    }

    /**
     * Empty, so onEnd is never invoked and no completion is signalled to the caller.
     */
    override fun showAddZebraCoinAnimation(activity: YtkActivity, position: Position, count: Int, onEnd: () -> Unit) {
    }

    override fun setTranslucentBlockBackgroundColor(translucentBackgroundColorString: String?) {
    }

    override fun enableHDFeature(paddingColorString: String?) {
    }
}
