package com.vallenix.zebra.live.module.large.chat

import com.vallenix.zebra.live.common.data.episode.EpisodeReplayInfo
import com.vallenix.zebra.live.engine.BaseLiveController
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.engine.conan.basic.SystemMessage
import com.vallenix.zebra.live.module.chat.base.ChatMsgDataFetcher
import com.vallenix.zebra.live.module.chat.base.ChatMsgFilterType
import com.vallenix.zebra.live.module.chat.data.AwardMessage
import java.io.InputStream
import java.util.Observable
import java.util.Observer

/**
 * The large replay room's chat: the messages the replay plays reach it as the room's user data;
 * where a seek starts (the room's seek message), the list starts again with the class's earlier
 * messages of that part of the replay, which the replay's chat fetcher reads from its user-data
 * chunks.
 */
class LargeReplayChatPresenter : LargeChatPresenter<LargeChatModuleView>(), Observer {

    private val types = BaseLiveController.userDataTypes(BaseLiveController.LiveType.LECTURE)

    val dataFetcher = object : ChatMsgDataFetcher<IUserData>() {
        override fun parseUserData(data: InputStream): IUserData? = UserDataWrapper.parse(data.readBytes(), types)

        override fun isMsgUserData(data: IUserData?): Boolean =
            data is SendMessage || data is SystemMessage || (data != null && AwardMessage.isAwardMessage(data))
    }

    /**
     * The replay's chat is read from the replay of the info, in the data version of its chunks.
     */
    fun setup(replayInfo: EpisodeReplayInfo, dataVersion: Int) {
        dataFetcher.deleteObserver(this)
        dataFetcher.addObserver(this)
        dataFetcher.setup(roomInterface, replayInfo, dataVersion)
    }

    override fun update(o: Observable?, arg: Any?) {
        val result = arg as? ChatMsgDataFetcher.ChatMsgNotifyResult ?: return
        when (result.type) {
            ChatMsgDataFetcher.CHAT_MSG_NOTIFY_TYPE_START_NPT -> {
                clearMsgCache()
                dataFetcher.fetchHistoryMsgs(result.result as Long)
            }
            ChatMsgDataFetcher.CHAT_MSG_NOTIFY_TYPE_LIST -> {
                @Suppress("UNCHECKED_CAST")
                val messages = result.result as Collection<ChatMsgDataFetcher.ChatMsgUserDataWrapper<IUserData>>
                loadChatMsg(1, messages.size, ChatMsgFilterType.DEFAULT, messages)
                addAllMsgToCache(messages.map { it.userData })
            }
        }
    }

    override fun detach() {
        dataFetcher.deleteObserver(this)
        super.detach()
    }
}
