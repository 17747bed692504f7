/*
 * Holds a room's chat messages in a list and serves them to a RecyclerView, while subclasses
 * choose each row's layout and bind it. Appending, clearing and trimming each send the matching
 * change notice.
 */
package com.vallenix.zebra.live.module.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.zebra.live.common.data.Team
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.SendMessage

/**
 * The chat list's rows. A row's view type is the layout resource it is drawn with.
 */
abstract class ChatMsgAdapter<T : IUserData>(protected val team: Team?, protected val messageDecorator: MessageDecorator) :
    RecyclerView.Adapter<ChatMsgAdapter.ViewHolder>() {

    interface MessageDecorator {
        fun decorate(message: SendMessage): CharSequence
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val items = ArrayList<T>()

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    abstract fun getItemViewType(userData: T?): Int

    /**
     * The type is inflated directly as a layout in onCreateViewHolder, so subclasses must return
     * layout ids; a position out of range passes null.
     */
    override fun getItemViewType(position: Int): Int = getItemViewType(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindTextMessage(holder, position)
    }

    abstract fun bindAwardMessage(holder: ViewHolder, position: Int)

    abstract fun bindBanMessage(holder: ViewHolder, position: Int)

    abstract fun bindTextMessage(holder: ViewHolder, position: Int)

    /**
     * The drawable of an emoji message ("[name]" with a drawable conanlive_emoji_name), or 0 for
     * plain text.
     */
    fun getEmoji(message: SendMessage): Int {
        val content = message.content ?: return 0
        // At least three characters keeps the name between the brackets non-empty, e.g. "[smile]"
        // looks up conanlive_emoji_smile; getIdentifier gives 0 when no such drawable exists.
        if (content.length < 3 || !content.startsWith("[") || !content.endsWith("]")) {
            return 0
        }
        val context = com.vallenix.zebra.live.LiveAndroid.getApplication()
        return context.resources.getIdentifier("conanlive_emoji_" + content.substring(1, content.length - 1), "drawable", context.packageName)
    }

    fun addAll(msgs: Collection<T>) {
        val from = items.size
        items.addAll(msgs)
        // The inserted range starts at the old size, e.g. 5 rows plus 3 new reports positions 5 to
        // 7.
        notifyItemRangeInserted(from, msgs.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Keeps only the newest max messages.
     */
    fun truncate(max: Int) {
        if (items.size > max) {
            val drop = items.size - max
            // The oldest rows are at the front, e.g. 250 rows with max 200 removes positions 0 to
            // 49.
            items.subList(0, drop).clear()
            notifyItemRangeRemoved(0, drop)
        }
    }
}
