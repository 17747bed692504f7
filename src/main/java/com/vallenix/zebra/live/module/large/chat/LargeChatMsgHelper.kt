/*
 * Formats chat rows as styled CharSequences through SpanBuilder: sent messages with an emoji, sent
 * text messages and system notices. Both sent-message formatters lay out a decorated nickname, a
 * colon, then the body. The part after the colon is colored by sender role and by whether the
 * message is the viewer's own. System notices start with an icon drawn over a placeholder word,
 * followed by the system tip prefix and content in a fixed color at 12dp.
 */
package com.vallenix.zebra.live.module.large.chat

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.engine.lecture.common.Role
import com.vallenix.zebra.live.module.chat.ChatMsgHelper
import com.vallenix.zebra.live.module.large.chat.style.ChatIconSpan
import com.vallenix.zebra.live.ui.utils.LiveLangUtils

import unnamed.AppGlobals
import unnamed.SpanBuilder
import unnamed.VersionComparator

object LargeChatMsgHelper : ChatMsgHelper() {

    fun formatEmojiMessage(context: Context, message: SendMessage, drawableId: Int): CharSequence? {
        val colorId: Int
        // Teachers get one color. Students and unknown senders get a second color for their own
        // messages and a third, shared color otherwise, and every other role also gets that shared
        // color.
        when (message.sendRole) {
            Role.TEACHER -> {
                colorId = R.color.conanlive_color_FF60C15B
            }
            Role.STUDENT, Role.UNKNOWN -> {
                colorId = if (message.isMy) {
                    R.color.conanlive_color_FFFFCF82
                } else {
                    R.color.conanlive_color_66FFFFFF
                }
            }
            else -> {
                colorId = R.color.conanlive_color_66FFFFFF
            }
        }

        // Html.fromHtml passes each img src to this getter. The src is the drawable id as a
        // decimal string, so it is parsed back to an Int. Bounds are set to the intrinsic size
        // because a drawable with empty bounds draws nothing.
        val imageGetter = Html.ImageGetter { source ->
            val ressource = source.toInt()
            val d = context.resources.getDrawable(ressource)
            d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
            d
        }

        val builder = SpanBuilder.create()
        builder.append(decorateName(message.nickname, message.userId))
        builder.append(": ")
        // start and end are set relative to messageStart, the length after "name: ", so the color
        // applied next targets what follows rather than the name.
        val messageStart = builder.text.length
        builder.start = SpanBuilder.spanPosition(messageStart, 0)
        builder.end = SpanBuilder.spanPosition(messageStart, Int.MAX_VALUE)
        builder.setColor(VersionComparator.resolveColor(colorId))
        // The emoji is embedded as an img tag whose src is drawableId, which imageGetter above
        // resolves.
        builder.append(Html.fromHtml("<img src=\"$drawableId\" />", imageGetter, null))

        return builder.text
    }

    fun formatSpecialRoleMessage(message: SendMessage): CharSequence? {
        val colorId: Int
        when (message.sendRole) {
            Role.TEACHER -> {
                colorId = R.color.conanlive_color_FF60C15B
            }
            Role.STUDENT, Role.UNKNOWN -> {
                colorId = if (message.isMy) {
                    R.color.conanlive_color_FFFFCF82
                } else {
                    R.color.conanlive_color_66FFFFFF
                }
            }
            else -> {
                colorId = R.color.conanlive_color_66FFFFFF
            }
        }

        val builder = SpanBuilder.create()
        builder.append(decorateName(message.nickname, message.userId))
        builder.append(": ")
        val messageStart = builder.text.length
        builder.start = SpanBuilder.spanPosition(messageStart, 0)
        builder.end = SpanBuilder.spanPosition(messageStart, Int.MAX_VALUE)
        builder.setColor(VersionComparator.resolveColor(colorId))
        // The body is appended and then given a fixed color resource, separate from the role color
        // set above.
        builder.append(message.content)
        builder.setColor(VersionComparator.resolveColor(R.color.conanlive_color_FFFFFFFF))

        return builder.text
    }

    fun formatSystemMessage(content: CharSequence?): CharSequence? {
        val builder = SpanBuilder.create()
        // "icon" is placeholder text. ChatIconSpan is laid over exactly the range just appended,
        // read back from the builder's start and end.
        builder.append("icon")
        val drawable = AppGlobals.application.resources.getDrawable(R.drawable.conanlive_icon_system_message)
        val span = ChatIconSpan(drawable, 12f, 2f)
        val start = builder.start
        val end = builder.end
        val text = builder.text
        // Spans are set only for a non-empty range, since setSpan rejects an end before start.
        if (start < end) {
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append(LiveLangUtils.getString(R.string.conanlive_live_system_tip) + (content ?: ""))
        builder.setColor(VersionComparator.resolveColor(R.color.conanlive_color_FF999999))
        if (builder.start < builder.end) {
            // AbsoluteSizeSpan with dip true makes the tip and content 12dp regardless of the
            // TextView's own size.
            text.setSpan(AbsoluteSizeSpan(12, true), builder.start, builder.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
