/*
 * Connects room events from the default EventBus to the live web app and the floating video
 * window. The presenter registers itself on the bus when it is constructed and unregisters in
 * detach. When a DataGotEvent arrives, it loads the goods-list page, with the room's channel type
 * added, and the purchase page, both taken from the sale episode. Open and close events swap the
 * purchase page URL and show or hide that page. The float-window events use the activity field,
 * which must be set before a ShowFloatWindowEvent arrives.
 */
package com.vallenix.zebra.live.module.sale.webapp

import com.vallenix.zebra.live.common.data.course.SaleEpisode
import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.conan.sale.ConanSaleLiveActivity
import com.vallenix.zebra.live.conan.sale.webapp.LiveWebAppGlobal
import com.vallenix.zebra.live.conan.sale.webapp.events.ClosePurchaseWebviewEvent
import com.vallenix.zebra.live.conan.sale.webapp.events.HideFloatWindowEvent
import com.vallenix.zebra.live.conan.sale.webapp.events.OpenPurchaseWebviewEvent
import com.vallenix.zebra.live.conan.sale.webapp.events.ShowFloatWindowEvent
import com.vallenix.zebra.live.module.sale.engineconnect.DataGotEvent
import com.vallenix.zebra.live.module.sale.float_.FloatWindowManager
import com.vallenix.zebra.live.util.conanliveassert.ConanLiveAssert

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CommerceWebviewPresenter : BaseP<CommerceWebviewModuleView>() {
    /**
     * Set through setConanLiveSaleActivity; if a ShowFloatWindowEvent is handled before that,
     * reading this lateinit field throws UninitializedPropertyAccessException.
     */
    lateinit var saleLiveActivity: ConanSaleLiveActivity

    init {
        // Registration happens at construction, so events can arrive before any view is attached;
        // detach must run, or the bus keeps this presenter reachable.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(dataGotEvent: DataGotEvent) {
        val roomBundle = roomInterface.roomBundle

        // Episodes that are not SaleEpisode, or that have a null sellWebAppUrl, stop here, so
        // neither web page is loaded.
        val sellWebAppUrl = (roomBundle.episode as? SaleEpisode)?.sellWebAppUrl
                ?: return
        // A null room source becomes an empty channel type rather than skipping the load.
        val channelType = roomBundle.from ?: ""
        LiveWebAppGlobal.liveWebAppWrapper?.loadGoodsListWebappOnlyOnce(
                LiveWebAppGlobal.buildNewSellWebAppUrlWithChannelType(
                        sellWebAppUrl, channelType))
        LiveWebAppGlobal.liveWebAppWrapper?.loadPurchaseWebappOnlyOnce(getPurchaseWebviewUrl())
    }

    @Subscribe
    fun onEvent(e: OpenPurchaseWebviewEvent) {
        // The URL is replaced before the page is displayed, so the page shows the requested URL
        // instead of the previous one.
        LiveWebAppGlobal.liveWebAppWrapper?.replacePurchaseWebviewUrl(e.url)
        LiveWebAppGlobal.liveWebAppWrapper?.displayPurchaseWebview()
    }

    @Subscribe
    fun onEvent(e: ClosePurchaseWebviewEvent) {
        LiveWebAppGlobal.liveWebAppWrapper?.hidePurchaseWebview()
        // After hiding, the page goes back to the episode's config URL, so the purchase page keeps
        // its default content until the next open event.
        LiveWebAppGlobal.liveWebAppWrapper?.replacePurchaseWebviewUrl(getPurchaseWebviewUrl())
    }

    @Subscribe
    fun onEvent(e: ShowFloatWindowEvent) {
        FloatWindowManager.checkPermissionAndShow(saleLiveActivity)
    }

    @Subscribe
    fun onEvent(e: HideFloatWindowEvent) {
        FloatWindowManager.hideVideoView()
    }

    fun setConanLiveSaleActivity(activity: ConanSaleLiveActivity) {
        this.saleLiveActivity = activity
    }

    private fun getPurchaseWebviewUrl(): String {
        val episode = roomInterface.roomBundle.episode as? SaleEpisode
        ConanLiveAssert.assert(episode != null, "Episode is null when retrieving purchaseWebviewUrl!")
        // A missing episode or extension config falls back to an empty string, which is then
        // passed to the asserts and returned.
        val url = episode?.extensionObj?.configUrl ?: ""
        ConanLiveAssert.assert(url.isNotEmpty(), "purchase webview url is blank !")
        return url
    }

    override fun getViewClass(): Class<CommerceWebviewModuleView> {
        return CommerceWebviewModuleView::class.java
    }

    override fun detach() {
        super.detach()
        EventBus.getDefault().unregister(this);
    }
}
