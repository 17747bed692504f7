package com.vallenix.zebra.live.conan.sale.webapp

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.webapp.data.TranslucentConfig
import com.vallenix.android.zebraenglish.webapp.fragment.WebAppFragment
import com.vallenix.zebra.live.conan.sale.webapp.interfaces.GoodsListWebviewCaller
import com.vallenix.zebra.live.conan.sale.webapp.interfaces.LiveCommerceWebAppPageLifecycleNotifier
import com.vallenix.zebra.live.conan.sale.webapp.interfaces.PurchaseWebviewCaller
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.WebAppContractView

/**
 * One of the sale room's two web pages (LiveWebAppStack), laid out on LiveWebAppView: the client's
 * calls to the page and the activity's life reach it as page events once its script is ready.
 */
class LiveCommerceWebAppFragment : WebAppFragment() {

    /** Set by the first load of an address, so the room loads its goods list once. */
    var urlLoaded = false
        private set

    val lifecycleNotifier: LiveCommerceWebAppPageLifecycleNotifier = object : LiveCommerceWebAppPageLifecycleNotifier {
        override fun onPageForeground() = emit("onPageForeground")

        override fun onPageBack() = emit("onPageBack")

        override fun onPageBackground() = emit("onPageBackground")

        override fun onPageGoToOtherPage() = emit("onPageGoToOtherPage")

        override fun onPageExit() = emit("onPageExit")
    }

    private val goodsListCaller = object : GoodsListWebviewCaller {
        override fun openTreasureTask(id: String) = emit("openTreasureTask", "id" to id)

        override fun showCommodityList() = emit("showCommodityList")

        /**
         * The page hears of the close at once; the runnable runs after the delay, on the main
         * thread.
         */
        override fun closeButtonPressed(duration: Long, runnable: Runnable) {
            emit("closeButtonPressed", "duration" to duration)
            Handler(Looper.getMainLooper()).postDelayed(runnable, duration)
        }

        override fun commodityCardPressed(id: String, affectTreasureStatus: Boolean) =
            emit("commodityCardPressed", "id" to id, "affectTreasureStatus" to affectTreasureStatus)

        override fun treasureRadioData(id: String) = emit("treasureRadioData", "id" to id)

        override fun treasureCountDown(countDown: Long) = emit("treasureCountDown", "countDown" to countDown)

        override fun widgetData(id: String) = emit("widgetData", "data" to id)

        override fun roomStateChange(live: LiveCommerceWebAppRoomState.LiveState?, comment: LiveCommerceWebAppRoomState.CommentState?) =
            emit("roomStateChange", "live" to live?.name, "comment" to comment?.name)
    }

    private val purchaseCaller = object : PurchaseWebviewCaller {}

    /** The page lays out on the sale room's own web page view. */
    override fun newContractView(inflater: LayoutInflater, translucentConfig: TranslucentConfig): WebAppContractView =
        LiveWebAppView(inflater).asContractView()

    fun getLiveCommerceGoodsListWebAppCaller(): GoodsListWebviewCaller? = goodsListCaller

    fun getLiveCommercePurchaseWebAppCaller(): PurchaseWebviewCaller? = purchaseCaller

    override fun load(url: String?, force: Boolean) {
        urlLoaded = true
        super.load(url, force)
    }

    override fun loadUrl(url: String?, force: Boolean): kotlinx.coroutines.Job {
        urlLoaded = true
        return super.loadUrl(url, force)
    }

    fun hideWebview() {
        container?.visibility = View.GONE
    }

    fun showWebviewWhenJsReady() {
        lifecycleScope.launch {
            waitJsReady()
            container?.visibility = View.VISIBLE
        }
    }

    /**
     * Moves the page to another address within the same app, without building the page anew.
     */
    fun locationReplaceWhenJsReady(url: String) {
        lifecycleScope.launch {
            waitJsReady()
            webView().evaluateJavascript("location.replace(${JSONObject.quote(url)})", null)
        }
    }

    private fun emit(name: String, vararg data: Pair<String, Any?>) {
        emitEvent(name, JSONObject().apply { data.forEach { (key, value) -> put(key, value) } })
    }
}
