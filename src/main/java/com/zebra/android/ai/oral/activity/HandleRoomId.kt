/*
 * Applies a room id on entry; -1 means no room and changes nothing.
 */
package com.zebra.android.ai.oral.activity

import com.vallenix.zebra.live.helper.LiveDataHolder
import com.vallenix.zebra.live.helper.lark.LiveLarkHelper
import unnamed.AiOralRoomLogParams

internal fun handleRoomId(activity: AiOralLiveActivity, it: Int) {
    if (it != -1) {
        activity.logTree.info("enter roomId: $it")
        LiveLarkHelper.onEnterLiveEpisode(it)
        LiveDataHolder.episodeId = it
        // Rive is initialized only after the episode id is stored.
        activity.initRive()
        AiOralRoomLogParams.roomId = it
    }
}
