/*
 * Builds the large-room chat panel. It inflates the chat layout into the given root and stores the
 * list, hint, ban and new-message views in fields the base class reads. It also supplies a
 * large-room message adapter and input activity. Tapping the new-message toast calls
 * scrollToBottom, which trims held messages, jumps to the newest item, hides the toast, resets
 * scroll tracking and tells the presenter scrolling ended. onNotifyNewMsg only sets the toast
 * text; showing or hiding it goes through setNewMsgViewVisibility.
 */
package com.vallenix.zebra.live.module.large.chat

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.helper.ViewHelper
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.module.chat.BaseChatModuleView
import com.vallenix.zebra.live.module.chat.ChatMsgAdapter
import com.vallenix.zebra.live.ui.utils.LiveLangUtils

import unnamed.DimensionUtils

open class LargeChatModuleView(activity: Activity?, viewRoot: ViewGroup?,
                               chatPresenter: LargeChatPresenter<*>?) : BaseChatModuleView(activity, viewRoot, chatPresenter) {
    /**
     * Only the input hint receives the shared click listener, and getViewIds hands out this same
     * array.
     */
    private val viewIds: IntArray = intArrayOf(R.id.live_chat_input_hint)

    var newMsgView: TextView? = null

    override val inputActivityClass = LargeFullWidthInputActivity::class.java

    init {
        // With attachToRoot true, inflate adds the layout to viewRoot and returns viewRoot itself,
        // so every lookup below searches from the root.
        liveChatContainerView = LayoutInflater.from(activity).inflate(R.layout.conanlive_view_live_chat, viewRoot, true)
        swipeRefreshLayout = liveChatContainerView?.findViewById<FrameLayout>(R.id.live_swipe_refresh)
        recyclerView = liveChatContainerView?.findViewById<RecyclerView>(R.id.live_list)
        chatHintView = liveChatContainerView?.findViewById<TextView>(R.id.live_chat_input_hint)
        newMsgView = liveChatContainerView?.findViewById<TextView>(R.id.live_new_msg_toast)
        newMsgView?.setOnClickListener { scrollToBottom() }
        liveBottomBanText = liveChatContainerView?.findViewById<TextView>(R.id.live_bottom_ban_text)
        liveBottomButtonContainer = liveChatContainerView?.findViewById<View>(R.id.live_bottom_button_container)
        liveBottomBanTextContainer = liveChatContainerView?.findViewById<View>(R.id.live_bottom_ban_text_container)
        // Both calls come last, after liveChatContainerView and recyclerView have been assigned.
        ViewHelper.setChildOnClickListener(liveChatContainerView, viewIds, this)
        initGestureRecyclerView()
    }

    override fun getChatMsgAdapter(): ChatMsgAdapter<IUserData> {
        val chatPresenter = getChatPresenter()
        // The adapter hands each message back to this view's decorateMessageBlock, so that
        // decoration step lives here rather than in the adapter.
        return LargeChatMsgAdapter(chatPresenter?.team, object : ChatMsgAdapter.MessageDecorator {
            override fun decorate(message: SendMessage): CharSequence {
                return decorateMessageBlock(message)
            }
        })
    }

    final override fun getViewIds(): IntArray {
        return viewIds
    }

    override fun onNotifyNewMsg() {
        newMsgView?.text = LiveLangUtils.getString(R.string.conanlive_chat_new_message)
    }

    override fun scrollToBottom() {
        // Trimming comes first so the itemCount read on the next line already reflects the trimmed
        // list.
        truncateInMemMsgIfNeed()
        recyclerView?.scrollToPosition((getLinearLayoutManager()?.itemCount ?: 0) - 1)
        // scrollToPosition only brings the last item into view; the extra 100dp push moves further
        // down so its bottom edge shows as well.
        recyclerView?.scrollBy(0, DimensionUtils.dpToPx(100f))
        setNewMsgViewVisibility(View.GONE)
        // Resets the at-bottom flag and the scroll total kept by the base class before the
        // presenter is told scrolling ended.
        setLastAtBottom(true)
        setTotalScrollY(0)
        val chatPresenter = getChatPresenter()
        chatPresenter?.notifyScrollEnd()
    }

    override fun setNewMsgViewVisibility(visibility: Int) {
        newMsgView?.visibility = visibility
    }
}
