/*
 * Keeps only the newest sticker widget event seen during a replay seek and drops it whenever a
 * PageState arrives. This way a sticker from an earlier page is not replayed. At seek end the kept
 * event, if any, is sent once.
 */
package com.vallenix.zebra.live.module.oral.seek

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.PageState
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.isWidgetSticker
import com.vallenix.zebra.live.replay.ReplayUserdataSeekingHandler
import com.vallenix.zebra.live.replay.SendUserDataDelegate

class StickerReplaySeekHandler :ReplayUserdataSeekingHandler{
    /**
     * Reset at seek start so an event from a previous seek is not carried into the next.
     */
    private var data: IUserData? = null
    override fun onSeekingStart() {
        data = null
    }

    override fun onSeekingProcess(userData: IUserData, sender: SendUserDataDelegate) {
        // Example: sticker A, PageState, sticker B keeps B. Sticker A followed by PageState keeps
        // nothing.
        if (userData is PageState) {
            data = null
        }
        if (userData is WidgetEvent) {
            // 发送贴纸命令
            if (userData.widgetKey.isWidgetSticker) {
                data = userData
            }
        }
    }

    /**
     * Nothing is sent when no sticker event followed the last PageState.
     */
    override fun onSeekingEnd(sender: SendUserDataDelegate) {
        if(data != null){
            sender.sendUserData(data!!)
        }

    }

}
