/*
 * Inflates the sale layout into the given root and shows a shopping bag, a shelf of goods rows and
 * a popup card, each driven by calls from the sale presenter. bindPresenter must run before taps
 * on the bag reach anyone. Taps on rows and the card go through the stored presenter and do
 * nothing while it is null. updateCommodities only stores the list unless the shelf is open, in
 * which case the shelf is rebuilt at once.
 */
package com.vallenix.zebra.live.module.large.sale

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.data.course.GoodsInfo

/**
 * The lecture's sale view over the room: the shopping bag, the shelf it opens (a row per goods
 * item, tapped to buy) and the goods card.
 */
class SaleModuleView(root: ViewGroup) : SaleContract.SaleView {
    private val view: View = LayoutInflater.from(root.context).inflate(R.layout.conanlive_view_live_sale, root, false).also { root.addView(it) }
    private val bag: TextView = view.findViewById(R.id.live_sale_shopping_bag)
    private val shelf: LinearLayout = view.findViewById(R.id.live_sale_shelf)
    private val card: TextView = view.findViewById(R.id.live_sale_popup_card)
    private var presenter: SaleContract.SalePresenter? = null
    private var commodities: List<GoodsInfo> = emptyList()

    override fun bindPresenter(presenter: SaleContract.SalePresenter) {
        this.presenter = presenter
        bag.setOnClickListener { presenter.onClickShoppingBag() }
    }

    override fun updateCommodities(commodities: List<GoodsInfo>) {
        this.commodities = commodities
        // Only an open shelf is rebuilt, because showShelf always ends by making the shelf visible
        // and would otherwise open a closed one.
        if (shelf.visibility == View.VISIBLE) {
            showShelf()
        }
    }

    override fun showShoppingBag() {
        bag.visibility = View.VISIBLE
    }

    override fun hideShoppingBag() {
        bag.visibility = View.GONE
        shelf.visibility = View.GONE
    }

    override fun showPopupCommodity(commodity: GoodsInfo) {
        card.text = commodity.name
        card.setOnClickListener { presenter?.onClickPopupCommodityCard(commodity) }
        card.visibility = View.VISIBLE
    }

    override fun hidePopupCommodity() {
        card.visibility = View.GONE
    }

    override fun showShelf() {
        // Rows are cleared first so a rebuild does not duplicate them, and each row is reported to
        // the presenter as visible when it is added.
        shelf.removeAllViews()
        commodities.forEach { commodity ->
            val row = LayoutInflater.from(shelf.context).inflate(R.layout.conanlive_adapter_live_sale_goods, shelf, false) as TextView
            row.text = commodity.name
            row.setOnClickListener { presenter?.onClickShelfCommodityGoBuy(commodity) }
            shelf.addView(row)
            presenter?.onCommodityBecomeVisibleInShelf(commodity)
        }
        shelf.visibility = View.VISIBLE
    }
}
