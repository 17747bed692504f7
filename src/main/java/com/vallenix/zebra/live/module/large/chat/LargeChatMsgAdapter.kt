/*
 * Binds the large-room chat list using three row layouts: ban-state notices, award messages and
 * ordinary text rows. Each view type is the layout resource id itself, so onBindViewHolder
 * branches on the same ids that getItemViewType returns. Every bind method fills the row's
 * live_text TextView, and text rows are formatted by LargeChatMsgHelper. On API 27 and below, ban
 * notices are shrunk to fit the list width by a LowVersionHelper, which gets its RecyclerView from
 * the attach and detach callbacks.
 */
package com.vallenix.zebra.live.module.large.chat

import android.graphics.Color
import android.os.Build
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.data.Team
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.AllBanState
import com.vallenix.zebra.live.engine.conan.Ban
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.engine.conan.Unban
import com.vallenix.zebra.live.engine.conan.basic.SystemMessage
import com.vallenix.zebra.live.module.chat.ChatMsgAdapter
import com.vallenix.zebra.live.module.chat.data.AwardMessage
import com.vallenix.zebra.live.ui.utils.LiveLangUtils

import unnamed.AppGlobals
import unnamed.DimensionUtils
import unnamed.SpanBuilder

class LargeChatMsgAdapter(team: Team?, private val decorator: ChatMsgAdapter.MessageDecorator) : ChatMsgAdapter<IUserData>(team, decorator) {

    /**
     * Holds the attached RecyclerView so ban rows can be sized against its width; it is null while
     * the adapter is detached.
     */
    private val lowVersionHelper = LowVersionHelper()

    override fun getItemViewType(userData: IUserData?): Int {
        // Ban, AllBanState and Unban share one layout. Anything not matched by
        // AwardMessage.isAwardMessage, null included, falls through to the plain chat layout.
        return if (userData is Ban || userData is AllBanState || userData is Unban) {
            R.layout.conanlive_adapter_live_chat_baninfo
        } else if (AwardMessage.isAwardMessage(userData)) {
            R.layout.conanlive_adapter_live_award_item
        } else {
            R.layout.conanlive_adapter_live_chat_item
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = holder.itemViewType
        if (type == R.layout.conanlive_adapter_live_chat_baninfo) {
            bindBanMessage(holder, position)
        } else if (type == R.layout.conanlive_adapter_live_award_item) {
            bindAwardMessage(holder, position)
        } else {
            bindTextMessage(holder, position)
        }
    }

    override fun bindAwardMessage(holder: ViewHolder, position: Int) {
        val userData = getItem(position)
        val textView = holder.itemView.findViewById<TextView>(R.id.live_text)

        val awardMessage = AwardMessage.getAwardMessage(userData)
        // A missing or unparseable color string falls back to white instead of throwing, for the
        // title and the text alike.
        val titleColor = kotlin.runCatching { Color.parseColor(awardMessage?.msgTitleColor) }.getOrDefault(Color.WHITE)
        val textColor = kotlin.runCatching { Color.parseColor(awardMessage?.msgTextColor) }.getOrDefault(Color.WHITE)

        val builder = SpanBuilder.create()
        // The title is appended and colored, then the body; a null award message yields an empty
        // row.
        builder.append((awardMessage?.msgTitle ?: ""))
        builder.setColor(titleColor)

        builder.append((awardMessage?.msgText ?: ""))
        builder.setColor(textColor)

        textView.text = builder.text
    }

    override fun bindBanMessage(holder: ViewHolder, position: Int) {
        val userData = getItem(position)
        val textView = holder.itemView.findViewById<TextView>(R.id.live_text)
        if (userData is Ban) {
            textView.text = LiveLangUtils.getString(R.string.conanlive_live_has_forbid)
        } else if (userData is AllBanState) {
            // AllBanState picks its string from the allBan flag: the start text when true, the
            // cancel text when false.
            if (userData.allBan) {
                textView.text = LiveLangUtils.getString(R.string.conanlive_live_start_forbid)
            } else {
                textView.text = LiveLangUtils.getString(R.string.conanlive_live_cancel_forbid)
            }
        } else if (userData is Unban) {
            textView.text = LiveLangUtils.getString(R.string.conanlive_live_not_forbid)
        }
        // Through API 27 (O_MR1) the text size is fitted by hand between 8dp and 12dp. Posting
        // defers the fit until after this bind, and it does nothing once the adapter is detached.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            textView.post {
                lowVersionHelper.adjustTextSize(textView, DimensionUtils.dpToPx(8f), DimensionUtils.dpToPx(12f))
            }
        }
    }

    override fun bindTextMessage(holder: ViewHolder, position: Int) {
        val userData = getItem(position)
        val textView = holder.itemView.findViewById<TextView>(R.id.live_text)
        val type = userData?.type
        // Only types 10000 and 142 are formatted, as system and sent messages; for any other type
        // the row's text is left as it was.
        if (type == 10000) {
            val systemMessage = userData as SystemMessage?
            textView.text = LargeChatMsgHelper.formatSystemMessage(systemMessage?.message)
        } else if (type == 142) {
            val sendMessage = userData as SendMessage
            val emoji = getEmoji(sendMessage)
            // A non-zero getEmoji result is passed on as the drawable id; 0 means the message is
            // shown as styled text instead.
            if (emoji != 0) {
                textView.text = LargeChatMsgHelper.formatEmojiMessage(AppGlobals.application, sendMessage, emoji)
            } else {
                textView.text = LargeChatMsgHelper.formatSpecialRoleMessage(sendMessage)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Set here and cleared on detach so adjustTextSize measures against the list the adapter
        // is currently attached to.
        lowVersionHelper.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        lowVersionHelper.recyclerView = null
    }
}
