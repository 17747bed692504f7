/*
 * Records the episode's room business type in the shared log parameters.
 */
package com.zebra.android.ai.oral.activity

import com.vallenix.zebra.live.common.data.course.Episode
import unnamed.AiOralRoomLogParams

internal fun handleRoomBizType(episode: Episode) {
    AiOralRoomLogParams.roomBizType = episode.roomBizType
}
