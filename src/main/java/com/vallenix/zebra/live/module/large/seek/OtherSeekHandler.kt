/*
 * During a replay seek, passes every WidgetEvent to the sender for delivery later through
 * sendUserDataLater, except events whose widget key is a magic pen or a web widget for this room
 * config. Other user data types are ignored. The start and end hooks do nothing, so no state is
 * kept between seeks.
 */
package com.vallenix.zebra.live.module.large.seek

import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyUtils
import com.vallenix.zebra.live.module.webapppage.WebAppPageExtensions
import com.vallenix.zebra.live.replay.ReplayUserdataSeekingHandler
import com.vallenix.zebra.live.replay.SendUserDataDelegate

/**
 * 只处理WidgetEvent，但过滤特殊处理的MagicPen和WebWidget
 */
class OtherSeekHandler(private val roomConfig: Episode?) : ReplayUserdataSeekingHandler{
    override fun onSeekingStart() {

    }

    override fun onSeekingProcess(userData: IUserData, sender: SendUserDataDelegate) {
        if (userData is WidgetEvent && !isNotSendEvent(userData)) {
            sender.sendUserDataLater(userData)
        }
    }

    override fun onSeekingEnd(sender: SendUserDataDelegate) {
    }

    // 不需要发送的WidgetEvent
    private fun isNotSendEvent(widgetEvent: WidgetEvent): Boolean{
        val widgetKey = widgetEvent.widgetKey
        // Both checks read the event's widgetKey, and roomConfig is passed on to isWebWidget as it
        // is, even when null.
        return WidgetKeyUtils.isMagicPen(widgetKey) || with(WebAppPageExtensions) { widgetKey.isWebWidget(roomConfig) }
    }
}
