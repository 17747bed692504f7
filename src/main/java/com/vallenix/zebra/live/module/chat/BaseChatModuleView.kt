/*
 * Drives a room's chat list: the presenter's notifications append messages to the adapter, and the
 * list follows new ones only while the user was last at the bottom; otherwise the subclass's
 * new-message tip shows. Scrolling updates lastAtBottom and totalScrollY, and ban messages swap
 * the input hint for the ban text. Subclasses supply the adapter and the scroll and tip behaviour,
 * and call initGestureRecyclerView once recyclerView is set.
 */
package com.vallenix.zebra.live.module.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.AllBanState
import com.vallenix.zebra.live.engine.conan.Ban
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.engine.conan.Unban
import com.vallenix.zebra.live.module.chat.contract.IView
import com.vallenix.zebra.live.ui.utils.LiveLangUtils

/**
 * A room's chat list. New messages scroll the list to the bottom while the user is there;
 * otherwise a "new message" tip shows until the user comes back down. Tapping the input hint opens
 * the room's full-width input; while chat is banned the ban shows in its place.
 */
abstract class BaseChatModuleView(protected val activity: Activity?, protected val viewRoot: ViewGroup?,
                                  private val chatPresenter: BaseChatPresenter<*>?) : IView, View.OnClickListener {

    protected var liveChatContainerView: View? = null
    protected var swipeRefreshLayout: FrameLayout? = null
    protected var recyclerView: RecyclerView? = null
    protected var chatHintView: TextView? = null
    protected var liveBottomBanText: TextView? = null
    protected var liveBottomButtonContainer: View? = null
    protected var liveBottomBanTextContainer: View? = null

    /**
     * The room's full-width input screen, opened from the input hint.
     */
    protected open val inputActivityClass: Class<out FullWidthInputActivity>? = null

    private var adapter: ChatMsgAdapter<IUserData>? = null
    /**
     * Starts true so the first messages scroll into view; any upward scroll clears it, and only
     * setLastAtBottom sets it again.
     */
    private var lastAtBottom = true
    private var totalScrollY = 0
    private var allBan = false
    private var selfBan = false

    abstract fun getChatMsgAdapter(): ChatMsgAdapter<IUserData>

    abstract fun getViewIds(): IntArray

    abstract fun scrollToBottom()

    abstract fun setNewMsgViewVisibility(visibility: Int)

    open fun onNotifyNewMsg() {}

    fun getChatPresenter(): BaseChatPresenter<*>? = chatPresenter

    fun getLinearLayoutManager(): LinearLayoutManager? = recyclerView?.layoutManager as? LinearLayoutManager

    fun setLastAtBottom(atBottom: Boolean) {
        lastAtBottom = atBottom
    }

    fun setTotalScrollY(scrollY: Int) {
        totalScrollY = scrollY
    }

    /**
     * Does nothing while recyclerView is null, so subclasses must find their views first; the
     * adapter is kept for later notifications.
     */
    protected fun initGestureRecyclerView() {
        val list = recyclerView ?: return
        list.layoutManager = LinearLayoutManager(list.context)
        adapter = getChatMsgAdapter().also { list.adapter = it }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalScrollY += dy
                // Scrolling down until the list can go no further counts as returning to the
                // bottom and hands over to scrollToBottom.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    scrollToBottom()
                } else if (dy < 0) {
                    lastAtBottom = false
                }
            }
        })
    }

    override fun notifyChatMsgChanged(notifyType: Int, msgs: Collection<IUserData>?) {
        val adapter = adapter ?: return
        // Type -1 clears the whole list and hides the tip; any other type appends.
        if (notifyType == -1) {
            adapter.clear()
            setNewMsgViewVisibility(View.GONE)
            return
        }
        if (msgs.isNullOrEmpty()) {
            return
        }
        adapter.addAll(msgs)
        // Each appended message is checked in order, so the last ban message in a batch decides
        // the state.
        msgs.forEach { updateBan(it) }
        if (lastAtBottom) {
            scrollToBottom()
        } else {
            onNotifyNewMsg()
            setNewMsgViewVisibility(View.VISIBLE)
        }
    }

    /**
     * While the class or this user is banned, the ban's text stands in place of the input hint.
     */
    private fun updateBan(msg: IUserData) {
        when (msg) {
            is AllBanState -> allBan = msg.allBan
            is Ban -> selfBan = true
            is Unban -> selfBan = false
            else -> return
        }
        // Either a class-wide or a personal ban hides the hint; the text names the personal ban
        // when there is one, e.g. allBan true with selfBan false shows the start-forbid text.
        val banned = allBan || selfBan
        liveBottomBanText?.text = LiveLangUtils.getString(if (selfBan) R.string.conanlive_live_has_forbid else R.string.conanlive_live_start_forbid)
        liveBottomBanTextContainer?.visibility = if (banned) View.VISIBLE else View.GONE
        chatHintView?.visibility = if (banned) View.GONE else View.VISIBLE
    }

    /**
     * Keeps the newest messages only, so a long class does not grow the list without end.
     */
    fun truncateInMemMsgIfNeed() {
        // Trims to the newest MAX_IN_MEM_MSG (200) rows; callers decide when.
        adapter?.truncate(MAX_IN_MEM_MSG)
    }

    fun decorateMessageBlock(message: SendMessage): CharSequence = "${message.nickname ?: message.userId}: ${message.content ?: ""}"

    override fun onClick(v: View) {
        // Without an input screen class the tap is ignored, and only the input hint's id opens it.
        val input = inputActivityClass ?: return
        if (v.id == R.id.live_chat_input_hint) {
            activity?.startActivity(Intent(activity, input))
        }
    }

    override fun detach() {
        recyclerView?.adapter = null
    }

    companion object {
        const val MAX_IN_MEM_MSG = 200
    }
}
