/*
 * During replay seeking, queues every widget event for later delivery except those with magic pen,
 * warmup, sticker or web widget keys. User data that is not a WidgetEvent is ignored, and seek
 * start and end do nothing.
 */
package com.vallenix.zebra.live.module.oral.seek

import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.isMagicPen
import com.vallenix.zebra.live.engine.conan.widget.isWidgetSticker
import com.vallenix.zebra.live.engine.conan.widget.isWidgetWarmup
import com.vallenix.zebra.live.module.webapppage.WebAppPageExtensions.isWebWidget
import com.vallenix.zebra.live.replay.ReplayUserdataSeekingHandler
import com.vallenix.zebra.live.replay.SendUserDataDelegate

class OtherSeekHandler(private val roomConfig: Episode?): ReplayUserdataSeekingHandler {
    override fun onSeekingStart() {
    }

    /**
     * Kept events are queued with sendUserDataLater as they arrive, so all of them are forwarded
     * in order, not just the newest.
     */
    override fun onSeekingProcess(userData: IUserData, sender: SendUserDataDelegate) {
        if (userData is WidgetEvent) {
            if (!isNotSendEvent(userData)) {
                sender.sendUserDataLater(userData)
            }

        }
    }

    override fun onSeekingEnd(sender: SendUserDataDelegate) {
    }

    /**
     * True for keys that must not be forwarded. roomConfig may be null and is passed unchanged to
     * isWebWidget.
     */
    private fun isNotSendEvent(widgetEvent: WidgetEvent): Boolean {
        val widgetKey = widgetEvent.widgetKey
        return widgetKey.isMagicPen
                || widgetKey.isWidgetWarmup
                || widgetKey.isWidgetSticker
                || widgetKey.isWebWidget(roomConfig)
    }

}
