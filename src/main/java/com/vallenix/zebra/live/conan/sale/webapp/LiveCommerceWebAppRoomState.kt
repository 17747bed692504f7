package com.vallenix.zebra.live.conan.sale.webapp

/**
 * The room states that the goods list page is told of (GoodsListWebviewCaller.roomStateChange).
 */
class LiveCommerceWebAppRoomState {
    enum class LiveState

    enum class CommentState
}
