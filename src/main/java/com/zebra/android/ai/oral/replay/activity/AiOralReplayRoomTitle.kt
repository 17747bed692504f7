/*
 * Shows the room's episode name as the title, or empty text when it is null.
 */
package com.zebra.android.ai.oral.replay.activity

import com.zebra.android.ai.oral.data.AiOralRoom

internal fun AiOralReplayActivity.showRoomTitle(it: AiOralRoom?) {
        binding.dynamicTitleTv.text = it?.episodeName ?: ""
    }
