/*
 * Handles warmup widget keys the same way the sticker handler handles stickers. Across a seek it
 * keeps only the newest warmup event after the last PageState. At the end it hands that event to
 * sendUserDataEarly rather than sendUserData.
 */
package com.vallenix.zebra.live.module.oral.seek

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.PageState
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.isWidgetWarmup
import com.vallenix.zebra.live.replay.ReplayUserdataSeekingHandler
import com.vallenix.zebra.live.replay.SendUserDataDelegate

class WarmupSeekHandler : ReplayUserdataSeekingHandler {
    /**
     * The last warmup-key widget event since the most recent PageState. It is sent early when
     * seeking ends.
     */
    private var data: IUserData? = null

    /**
     * Nothing is sent when no warmup event followed the last PageState.
     */
    override fun onSeekingEnd(sender: SendUserDataDelegate) {
        data?.let {
            sender.sendUserDataEarly(it)
        }
    }

    override fun onSeekingProcess(userData: IUserData, sender: SendUserDataDelegate) {
        // A page state clears the pending event, so warmup events from before a page change are
        // dropped.
        if (userData is PageState) {
            data = null
        }
        if (userData is WidgetEvent) {
            // 发送热身命令
            if (userData.widgetKey.isWidgetWarmup) {
                data = userData
            }
        }
    }

    /**
     * Clearing here keeps a pending event from an earlier seek out of this one.
     */
    override fun onSeekingStart() {
        data = null
    }
}
