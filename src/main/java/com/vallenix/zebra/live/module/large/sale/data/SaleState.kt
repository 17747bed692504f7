package com.vallenix.zebra.live.module.large.sale.data

import com.vallenix.zebra.live.engine.conan.widget.WidgetState

/**
 * The sale widget's state: the goods on the shelf, in order, and the goods item shown as a card
 * (null where the state does not say).
 */
class SaleState(val goodsIds: List<Long>?, val floatingWindowGoodsId: Long?) {
    companion object {
        @JvmStatic
        fun parse(state: WidgetState): SaleState {
            val data = state.data
            val ids = data?.get("goodsIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }
            val card = data?.get("floatingWindowGoodsId")?.takeIf { it.isJsonPrimitive }?.asLong
            return SaleState(ids, card)
        }
    }
}
