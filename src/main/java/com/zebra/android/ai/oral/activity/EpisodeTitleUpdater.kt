/*
 * Shows the room's episode name as the title; a null room or name shows empty text.
 */
package com.zebra.android.ai.oral.activity

import com.zebra.android.ai.oral.data.AiOralRoom

internal fun AiOralLiveActivity.showEpisodeTitle(aiOralRoom: AiOralRoom?) {
    binding.dynamicTitleTv.text = aiOralRoom?.episodeName ?: ""
}
