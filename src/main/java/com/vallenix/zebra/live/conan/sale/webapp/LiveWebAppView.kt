/*
 * Wraps one inflated layout binding and hands its child views to a web-app kernel through the
 * WebAppKernelView contract. The loading and failed overlays are anonymous objects that switch
 * containers in that binding between VISIBLE and GONE. The failed overlay runs the reload Runnable
 * given to initFailedView, so that call has to happen before a tap can reload. The optional
 * full-screen and projection containers return null, and the web root is the same group as the web
 * container. The coin animation passes views from the binding to WebServiceApi's coin helper and
 * calls back when it ends.
 */
package com.vallenix.zebra.live.conan.sale.webapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import com.vallenix.android.zebraenglish.web.data.Position
import com.vallenix.android.zebraenglish.webapp.kernel.WebAppKernelContract.ContractView
import com.vallenix.zebra.live.commerce.databinding.MercFragmentLiveWebappBinding
import com.vallenix.zebra.live.commerce.R
import com.zebra.android.common.base.YtkActivity
import com.zebra.service.web.WebServiceApi
import com.zensazo.android.common.navibar.BackAndTwoButtonBar

import unnamed.TitleBarListener
import unnamed.WebAppKernelView
import unnamed.WebViewBridge

class LiveWebAppView constructor(
    inflater: LayoutInflater,
) : WebAppKernelView {

    private var presenter: TitleBarListener? = null

    /**
     * Inflated once, when the object is constructed, and every getter below reads from this same
     * instance, so all the views returned belong to one hierarchy. Taps on the loading background
     * go to the companion handler.
     */
    internal val fragmentWebappBinding: MercFragmentLiveWebappBinding =
        MercFragmentLiveWebappBinding.inflate(inflater).apply {
            mercLoadingBg.setOnClickListener { onLoadingBackgroundClick(it) }
        }

    override val loadingView: ContractView.WebAppLoadingView = object : ContractView.WebAppLoadingView {
        // GONE rather than INVISIBLE, so the hidden container also takes no layout space.
        override fun show() {
            fragmentWebappBinding.mercLoadingContainer.visibility = View.VISIBLE
        }

        override fun hide() {
            fragmentWebappBinding.mercLoadingContainer.visibility = View.GONE
        }

        fun setMode(mode: ContractView.WebAppLoadingView.Mode) {
        }
    }
    override val failedView: ContractView.FailedView = object : ContractView.FailedView {
        // Swaps the loading background drawable first, then reveals the failed container on top of
        // it. hide() only changes the container's visibility and leaves the drawable as it is.
        override fun show() {
            fragmentWebappBinding.mercLoadingBg.setBackgroundResource(R.drawable.merc_fragment_live_webapp_otherparts_container)
            fragmentWebappBinding.failedViewContainer.visibility = View.VISIBLE
        }

        override fun hide() {
            fragmentWebappBinding.failedViewContainer.visibility = View.GONE
        }

        // The listener covers the whole failed container, and each call replaces the previous
        // listener, so only the latest Runnable runs on a tap.
        override fun initFailedView(onClickReload: Runnable) {
            fragmentWebappBinding.failedViewContainer.setOnClickListener { onFailedViewClick(it, onClickReload) }
        }

        override fun isShowBackButton(show: Boolean) {
        }

        private fun onFailedViewClick(
            it: View,
            onClickReload: Runnable
        ) {
            onClickReload.run()
        }
    }

    override val statusBarHolder: View
        get() = fragmentWebappBinding.statusBarPlaceholder

    override fun resetTitleBar() {
    }

    override fun setTranslucentBlockBackgroundColor(translucentBackgroundColorString: String?) {
    }

    override val titleBar: BackAndTwoButtonBar
        get() = fragmentWebappBinding.titleBar

    override val fullScreenContainer: View?
        get() = null

    override val customViewContainer: FrameLayout
        get() = fragmentWebappBinding.customViewContainer

    override val projectionContainer: FrameLayout?
        get() = null

    override val webContainer: ViewGroup
        get() = fragmentWebappBinding.content

    /**
     * Returns the same ViewGroup as webContainer, the binding's content view.
     */
    override val webContainerRootView: ViewGroup
        get() = webContainer

    override val webView: WebView
        get() = fragmentWebappBinding.webView

    override fun enableHDFeature(paddingColorString: String?) {
    }

    override fun onViewCreated() {
    }

    override fun onActivityCreated() {
    }

    override fun getWebViewProxy(): WebViewBridge? {
        return null
    }

    /**
     * The binding supplies the coin text view and the exceed toast and triangle views. Both -1 and
     * the views are passed to the helper unchanged, and onEnd runs from the helper's completion
     * lambda.
     */
    override fun showAddZebraCoinAnimation(
        activity: YtkActivity, position: Position, count: Int, onEnd: () -> Unit
    ) {
            WebServiceApi.webCoinHelper.showAddCoinAnimation(
                activity,
                fragmentWebappBinding.coinTv,
                count,
                position,
                fragmentWebappBinding.coinExceedToast,
                fragmentWebappBinding.coinExceedTriangle,
                -1
            ) {
                onEnd.invoke()
            }
    }

    override fun setPresenter(p: TitleBarListener) {
        presenter = p
    }

    override val coinTv: TextView
        get() = fragmentWebappBinding.coinTv

    /**
     * Not part of the kernel interface, so callers need a LiveWebAppView reference to reach this
     * container.
     */
    val otherPartsContainer: ViewGroup
        get() = fragmentWebappBinding.liveCommerceOtherPartsContainer


    companion object {
        @JvmStatic
        private fun onLoadingBackgroundClick(it: View) {
        }
    }
}
