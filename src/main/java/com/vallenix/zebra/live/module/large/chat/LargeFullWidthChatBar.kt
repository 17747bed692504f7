/*
 * Fills the FullWidthChatBar base with the large-room layout and wires up the input field and send
 * button it inherits. The send button is enabled only while the text is non-empty. Pressing Enter
 * on key-down or tapping the button both call setActionSend(true), and a tap also logs the current
 * text and posts a NeedCollapseInputEvent on the default EventBus.
 */
package com.vallenix.zebra.live.module.large.chat

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.module.chat.FullWidthChatBar
import com.vallenix.zebra.live.module.chat.NeedCollapseInputEvent
import org.greenrobot.eventbus.EventBus

class LargeFullWidthChatBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FullWidthChatBar(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.conanlive_view_fullwidth_bar_chat, this)
        // inflate must run first so that findViewById can reach the input and send views in the
        // layout just added.
        inputText = findViewById<EditText>(R.id.live_input)
        sendButton = findViewById<View>(R.id.live_send)
        inputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This is checked again on every edit: typing one character enables the button,
                // and deleting back to empty disables it.
                sendButton?.isEnabled = s.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        inputText?.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                setActionSend(true)
                // Only the ACTION_DOWN half of Enter triggers sending, so one press sends once,
                // and returning true consumes the key before the field handles it.
                return@OnKeyListener true
            }
            false
        })
        sendButton?.setOnClickListener {
            setActionSend(true)
            chatCLogger.i("send_button", "onClick", "inputText", inputText?.text)
            EventBus.getDefault().post(NeedCollapseInputEvent(0))
        }
    }
}
