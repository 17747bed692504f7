/*
 * Ties a ChatMsgCacheController to the presenter's attach/detach lifetime and forwards message
 * batches to the attached view through notifyChatMsgChanged. attach starts the controller and
 * empties it, and detach clears and stops it, so loadChatMsg and clearMsgCache are meant to run
 * between those two calls.
 */
package com.vallenix.zebra.live.module.large.chat

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.module.chat.BaseChatPresenter
import com.vallenix.zebra.live.module.chat.base.ChatMsgCacheController
import com.vallenix.zebra.live.module.chat.base.ChatMsgDataFetcher
import com.vallenix.zebra.live.module.chat.base.ChatMsgFilterType
import com.vallenix.zebra.live.module.chat.contract.IView

abstract class LargeChatPresenter<T : IView> : BaseChatPresenter<T>() {

    private val msgCacheController: ChatMsgCacheController = ChatMsgCacheController()

    private var notifyTypeAfterLoad = -1
    private var loaderParamLimit = 0
    private var loaderParamFilterType: ChatMsgFilterType? = null

    override fun attach(v: T) {
        super.attach(v)
        msgCacheController.start()
        msgCacheController.clearChatMsgCache()
    }

    fun addAllMsgToCache(collection: Collection<IUserData>) {
        v?.notifyChatMsgChanged(1, collection)
    }

    fun clearMsgCache() {
        msgCacheController.clearChatMsgCache()
        // The view gets -1 with no collection here, while addAllMsgToCache sends 1 with the batch,
        // so the view tells the two cases apart by that first argument.
        v?.notifyChatMsgChanged(-1, null)
    }

    override fun detach() {
        v?.detach()
        super.detach()
        msgCacheController.clearAndStop()
    }

    fun loadChatMsg(
        notifyType: Int,
        wantCount: Int,
        filterType: ChatMsgFilterType,
        inMemData: Collection<ChatMsgDataFetcher.ChatMsgUserDataWrapper<IUserData>>?
    ) {
        // The notify type, limit and filter are kept in fields, and the in-memory batch, which may
        // be null, goes straight to the cache controller.
        notifyTypeAfterLoad = notifyType
        loaderParamLimit = wantCount
        loaderParamFilterType = filterType
        msgCacheController.cacheMultiMessages(inMemData)
    }
}
