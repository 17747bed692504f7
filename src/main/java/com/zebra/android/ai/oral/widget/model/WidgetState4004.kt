/*
 * Data for the 4004 main dialogue scene card, holding the chat-loop state, which may be null.
 * @Keep protects it from shrinking.
 */
package com.zebra.android.ai.oral.widget.model

import androidx.annotation.Keep
import com.zensazo.android.common.data.BaseData
import com.zebra.android.ai.oral.usecase.walkthrough.widgetmodel.ChatLoopEventInfo

/**
 * 4004 对话-主要场景卡片数据类
 * @property chatLoopState 循环对话状态信息
 */
@Keep
data class WidgetState4004(
    val chatLoopState: ChatLoopEventInfo?,
) : BaseData() {
    companion object
}
