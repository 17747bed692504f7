/*
 * Sends tracking events for one room's sale feature through frog, and each event carries the
 * roomid given at construction. Paths under /event/ mark something being shown and those under
 * /click/ mark a tap. Goods-level events also add the goods id as goodsid.
 */
package com.vallenix.zebra.live.module.large.sale

class LiveSaleFrogger(
    val roomId: String
) {

    fun onShoppingBagShown() {
        frog(
            "/event/MathParentClassTime/cart",
            "roomid" to roomId
        )
    }

    fun onGoodsShownInList(goodsId: String) {
        frog(
            "/event/MathParentClassTime/goodsList",
            "roomid" to roomId,
            "goodsid" to goodsId
        )
    }

    fun onPopupGoodsCardShown(goodsId: String) {
        frog(
            "/event/MathParentClassTime/goodsCard",
            "roomid" to roomId,
            "goodsid" to goodsId
        )
    }

    fun onClickShoppingBag() {
        frog(
            "/click/MathParentClassTime/cart",
            "roomid" to roomId
        )
    }

    fun onClickGoodsCard(goodsId: String) {
        frog(
            "/click/MathParentClassTime/goodsCard",
            "roomid" to roomId,
            "goodsid" to goodsId
        )
    }

    fun onClickGoodsBuyInList(goodsId: String) {
        frog(
            "/click/MathParentClassTime/goodsList",
            "roomid" to roomId,
            "goodsid" to goodsId
        )
    }
}
