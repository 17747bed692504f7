package com.vallenix.zebra.live.module.large.sale

import com.vallenix.zebra.live.common.data.course.GoodsInfo
import com.vallenix.zebra.live.common.mvp.IBaseV
import kotlinx.coroutines.CoroutineScope

/**
 * The goods that the teacher puts on sale during a lecture: a shopping bag opening the shelf of
 * goods, and a card of the one goods item the teacher points at.
 */
interface SaleContract {
    interface SaleView : IBaseV {
        fun bindPresenter(presenter: SalePresenter)
        fun updateCommodities(commodities: List<GoodsInfo>)
        fun showShoppingBag()
        fun hideShoppingBag()
        fun showPopupCommodity(commodity: GoodsInfo)
        fun hidePopupCommodity()
        fun showShelf()
    }

    interface SalePresenter {
        val coroutineScope: CoroutineScope
        fun onClickShoppingBag()
        fun onCommodityBecomeVisibleInShelf(commodity: GoodsInfo)
        fun onClickShelfCommodityGoBuy(commodity: GoodsInfo)
        fun onClickPopupCommodityCard(commodity: GoodsInfo)
    }
}
