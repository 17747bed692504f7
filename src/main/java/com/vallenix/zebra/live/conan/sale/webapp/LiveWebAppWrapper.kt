/*
 * Routes commands for two web-app fragments, purchase and goods list, that are held in the
 * activity's liveWebAppStack. Each call looks its fragment up in the stack again, so after
 * rebuildPurchaseFragment every later call reaches the new fragment. Loading follows one of two
 * paths, chosen by enableLiveCommerce in WebAppSwitchManager.loadLifecycleConfig: load plus
 * execute, or loadUrl plus setShowing. A null config counts as false. Back presses go to the
 * purchase fragment first and then to the goods list.
 */
package com.vallenix.zebra.live.conan.sale.webapp

import com.vallenix.zebra.live.carp.CarpLaserUtils
import com.vallenix.zebra.live.conan.sale.adapt.SaleBaseAdapterActivity
import com.vallenix.zebra.live.conan.sale.webapp.interfaces.GoodsListWebviewCaller
import com.vallenix.zebra.live.conan.sale.webapp.interfaces.PurchaseWebviewCaller
import com.zebra.service.webapp.WebAppSwitchManager

class LiveWebAppWrapper constructor(
    private val activity: SaleBaseAdapterActivity
) : ILiveWebAppWrapper {

    // region 操作接口

    private var purchaseWebViewLoaded = false

    /**
     * The goods list is asked only when the purchase fragment did not consume the press. Returning
     * false lets the caller handle back itself.
     */
    override fun onBackPress(): Boolean {
        if (activity.liveWebAppStack.getPurchaseFragment().onBackPressed()) {
            return true
        } else if (activity.liveWebAppStack.getGoodsListFragment().onBackPressed()) {
            return true
        }
        return false
    }

    override fun getGoodsListWebviewCaller(): GoodsListWebviewCaller? {
        return activity.liveWebAppStack.getGoodsListFragment()
            .getLiveCommerceGoodsListWebAppCaller()
    }

    override fun getPurchaseWebviewCaller(): PurchaseWebviewCaller? {
        return activity.liveWebAppStack.getPurchaseFragment()
            .getLiveCommercePurchaseWebAppCaller()
    }

    override fun hidePurchaseWebview() {
        activity.liveWebAppStack.getPurchaseFragment().hideWebview()
    }

    override fun displayPurchaseWebview() {
        activity.liveWebAppStack.getPurchaseFragment().showWebviewWhenJsReady()
    }

    /**
     * For example, old "p?a=1#x" and new "p?a=1#y" differ only after '#', so the page gets a
     * location replace. New "p?a=2" rebuilds the fragment. An identical URL returns at once. A
     * null old URL never equals a string, so it rebuilds.
     */
    override fun replacePurchaseWebviewUrl(url: String) {
        val oldUrl = activity.liveWebAppStack.getPurchaseFragment().webView().url
        if (url == oldUrl) {  //没有变化
            return
        }

        if (shouldReloadUrl(url, oldUrl)) {
            //需要重新加载
            activity.liveWebAppStack.rebuildPurchaseFragment()
            if (WebAppSwitchManager.loadLifecycleConfig?.enableLiveCommerce == true) {
                activity.liveWebAppStack.getPurchaseFragment().load(url, true)
            } else {
                activity.liveWebAppStack.getPurchaseFragment().loadUrl(url, true)
            }
        } else {
            activity.liveWebAppStack.getPurchaseFragment().locationReplaceWhenJsReady(url)
        }
    }

    override fun loadPurchaseWebappOnlyOnce(url: String) {
        if (!purchaseWebViewLoaded) {
            purchaseWebViewLoaded = true

            if (WebAppSwitchManager.loadLifecycleConfig?.enableLiveCommerce == true) {
                activity.liveWebAppStack.getPurchaseFragment().load(url, true)
                activity.liveWebAppStack.getPurchaseFragment().execute()
            } else {
                activity.liveWebAppStack.getPurchaseFragment().loadUrl(url, true)
                activity.liveWebAppStack.getPurchaseFragment().setShowing(true)
            }
        }
    }

    /**
     * The guard is the fragment's own urlLoaded flag, not a field of this wrapper. The timing
     * record starts only while that flag is false.
     */
    override fun loadGoodsListWebappOnlyOnce(url: String) {
        if (!activity.liveWebAppStack.getGoodsListFragment().urlLoaded) {
            // 打点
            CarpLaserUtils.startRecord("KEY_COUNT_DURATION_LOADING_WEBAPP")
            val fragment = activity.liveWebAppStack.getGoodsListFragment()
            if (WebAppSwitchManager.loadLifecycleConfig?.enableLiveCommerce == true) {
                fragment.load(url, true)
                fragment.execute()
            } else {
                fragment.loadUrl(url, true)
                fragment.setShowing(true)
            }
        }
    }

    companion object {
        // 忽略 # 之后的部分进行比较
        private fun shouldReloadUrl(url: String, oldUrl: String?): Boolean {
            return url.substringBefore("#") != oldUrl?.substringBefore("#")
        }
    }
    // endregion


}
