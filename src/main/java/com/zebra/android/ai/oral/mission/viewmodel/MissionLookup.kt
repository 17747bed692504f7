package com.zebra.android.ai.oral.mission.viewmodel

import com.zebra.android.ai.oral.mission.data.AiOralUnit
import com.zebra.android.ai.oral.mission.data.AiOralUserMission

/** This unit with its mission of the given lesson mission id, or null when it has none. */
fun AiOralUnit.findMissionUnit(lessonMissionId: Long): Pair<AiOralUnit, AiOralUserMission>? =
    userMissionVOS?.firstOrNull { it.lessonMissionId == lessonMissionId }?.let { this to it }
