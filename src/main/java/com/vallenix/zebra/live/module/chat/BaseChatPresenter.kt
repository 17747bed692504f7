package com.vallenix.zebra.live.module.chat

import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.common.data.Team
import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.engine.ILiveEngineCtrl
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.AllBanState
import com.vallenix.zebra.live.engine.conan.Ban
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.engine.conan.Unban
import com.vallenix.zebra.live.engine.conan.basic.SystemMessage
import com.vallenix.zebra.live.engine.lecture.common.Role
import com.vallenix.zebra.live.module.chat.contract.IView
import com.vallenix.zebra.live.module.chat.data.AwardMessage
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A room's chat: the room's chat messages, system messages, awards and the bans of this user go
 * to the chat list as they arrive; what this user types (posted by the chat bar as a SendMessage)
 * is sent through the room's engine and shown as the user's own.
 */
abstract class BaseChatPresenter<T : IView> : BaseP<T>(), CornerStoneContract.IUserDataHandler {

    /**
     * Sends this user's messages; set by the room.
     */
    var liveEngineCtrl: ILiveEngineCtrl? = null

    val team: Team?
        get() = roomInterface?.roomBundle?.team

    @Suppress("UNCHECKED_CAST")
    override fun getViewClass(): Class<T> = IView::class.java as Class<T>

    override fun attach(view: T) {
        super.attach(view)
        EventBus.getDefault().register(this)
    }

    override fun detach() {
        EventBus.getDefault().unregister(this)
        super.detach()
    }

    override fun onUserData(userData: IUserData?) {
        if (userData == null) {
            return
        }
        val myId = LiveAndroid.getSupports().userId
        val show = when (userData) {
            is SendMessage -> {
                userData.isMy = userData.userId == myId
                true
            }
            is Ban -> userData.userId == myId
            is Unban -> userData.userId == myId
            else -> userData is SystemMessage || userData is AllBanState || AwardMessage.isAwardMessage(userData)
        }
        if (show) {
            v?.notifyChatMsgChanged(1, listOf(userData))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSend(message: SendMessage) {
        val student = roomInterface?.roomBundle?.student
        message.userId = LiveAndroid.getSupports().userId
        message.nickname = student?.name
        message.sendRole = Role.STUDENT
        message.isMy = true
        liveEngineCtrl?.sendUserData(message)
        v?.notifyChatMsgChanged(1, listOf(message))
    }

    /**
     * The list was scrolled to its newest message.
     */
    open fun notifyScrollEnd() {}
}
