/*
 * Drives a large live room's sale widgets from incoming user data and reports views and taps
 * through LiveSaleFrogger. onUserData takes widget states directly, and takes room info by
 * replaying each of its global widget states. A sale widget is parsed into a SaleState, which
 * decides which goods fill the shopping bag and which one, if any, shows as a popup card. Two
 * flags remember what is already visible, so a show event is reported only on a change from hidden
 * to shown. init must run before the buy or card taps, which route through the lateinit activity.
 */
package com.vallenix.zebra.live.module.large.sale

import android.app.Activity
import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.common.data.course.GoodsInfo
import com.vallenix.zebra.live.common.data.course.LargeEpisode
import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyUtils
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import com.vallenix.zebra.live.module.large.sale.data.SaleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class LiveSalePresenter : BaseP<SaleContract.SaleView>(), SaleContract.SalePresenter, CoroutineScope,
    CornerStoneContract.IUserDataHandler {
    /**
     * The presenter is its own scope, and its context is the lazily created job that detach
     * cancels, so coroutines launched in it stop when the view detaches.
     */
    override val coroutineScope: CoroutineScope
        get() = this
    private var liveSaleFrogger: LiveSaleFrogger? = null
    private var shoppingBagVisible: Boolean = false
    private var popupCommodityVisible: Boolean = false
    private val job: Job by lazy { Job() }
    override val coroutineContext: CoroutineContext
        get() = job
    override fun getViewClass(): Class<SaleContract.SaleView> {
        return SaleContract.SaleView::class.java
    }
    lateinit var activity: Activity
    var id = 1L
    fun init(activity: Activity) {
        this.activity = activity
        // The episode id serves as the roomid on every tracking event.
        liveSaleFrogger = LiveSaleFrogger(roomInterface.roomBundle.episodeId.toString())
    }
    override fun onUserData(userData: IUserData?) {
        userData ?: return
        when (userData.type) {
            // A failed cast returns quietly, so data of type 11001 that is not a WidgetState is
            // ignored.
            11001 -> handleNewWidgetData(userData as? WidgetState ?: return)
            40003 -> {
                val roomInfo = userData as? RoomInfo ?: return
                roomInfo.globalWidgetState.forEach {
                    // Each global widget state goes back through onUserData, so those of type
                    // 11001 get the same handling as live updates.
                    onUserData(it)
                }
            }
        }
    }

    private fun handleNewWidgetData(iUserData: WidgetState) {
        if (!WidgetKeyUtils.isWidgetSale(iUserData.widgetKey)) return
        handleNewSaleState(SaleState.parse(iUserData))
    }

    private fun handleNewSaleState(saleState: SaleState) {
        val commodities =
            (roomInterface.roomBundle.episode as LargeEpisode).goodsInfos ?: return
        // Ids with no match in the episode's goods list are dropped; for example, ids [3, 7] with
        // only goods 3 known give a bag holding goods 3. A null id list leaves the bag untouched,
        // while an empty result hides both the bag and the popup.
        val oldCommodities = saleState.goodsIds?.mapNotNull {
            commodities.find { commodity ->
                commodity.id == it
            }
        }
        oldCommodities?.let {
            if (it.isNotEmpty()) {
                if (!shoppingBagVisible) {
                    liveSaleFrogger?.onShoppingBagShown()
                }
                v.updateCommodities(it)
                v.showShoppingBag()
                shoppingBagVisible = true
            } else {
                v.updateCommodities(emptyList())
                v.hideShoppingBag()
                v.hidePopupCommodity()
                shoppingBagVisible = false
                popupCommodityVisible = false
            }
        }
        saleState.floatingWindowGoodsId?.apply {
            var commodity = commodities.find { commodity -> commodity.id == this }
            // An unknown floating id hides the popup and returns, while a null
            // floatingWindowGoodsId leaves the popup as it was.
            commodity ?: run {
                v.hidePopupCommodity()
                popupCommodityVisible = false
                return
            }
            commodity?.apply {
                if (!popupCommodityVisible) {
                    liveSaleFrogger?.onPopupGoodsCardShown(id.toString())
                }
                v.showPopupCommodity(this)
                popupCommodityVisible = true
            }
        }

    }

    override fun attach(view: SaleContract.SaleView) {
        super.attach(view)
        view.bindPresenter(this)
    }


    override fun onClickShoppingBag() {
        liveSaleFrogger?.onClickShoppingBag()
        v.showShelf()
    }



    override fun onCommodityBecomeVisibleInShelf(commodity: GoodsInfo) {
        liveSaleFrogger?.onGoodsShownInList(commodity.id.toString())
    }

    override fun onClickShelfCommodityGoBuy(commodity: GoodsInfo) {
        liveSaleFrogger?.onClickGoodsBuyInList(commodity.id.toString())
        LiveAndroid.supports.route(activity, commodity.detailUrl)
    }

    override fun onClickPopupCommodityCard(commodity: GoodsInfo) {
        liveSaleFrogger?.onClickGoodsCard(commodity.id.toString())
        LiveAndroid.supports.route(activity, commodity.detailUrl)
    }

    override fun detach() {
        super.detach()
        job.cancel()
    }
}
