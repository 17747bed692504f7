package com.vallenix.zebra.live.module.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.frog.ICLogger
import com.vallenix.zebra.live.frog.LiveClogFactory
import org.greenrobot.eventbus.EventBus

/**
 * The full-width chat input: what is typed goes to the room's chat when the user sends it.
 */
open class FullWidthChatBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    protected var inputText: EditText? = null
    protected var sendButton: View? = null
    protected val chatCLogger: ICLogger = LiveClogFactory.createBaseLog("chat", "fullWidthBar")

    /**
     * With send, hands the typed text to the room's chat (as a SendMessage) and empties the input.
     */
    fun setActionSend(send: Boolean) {
        val text = inputText?.text?.toString()?.trim()
        if (!send || text.isNullOrEmpty()) {
            return
        }
        EventBus.getDefault().post(SendMessage().apply { content = text })
        inputText?.setText("")
    }
}
