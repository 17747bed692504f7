package unnamed

import com.zebra.android.ai.oral.AiOralLiveNewFrogHelper

/** The current AI-oral room's identity, as log parameters: its mission and room ids. */
fun roomParams(): Array<Pair<String, Any?>> = arrayOf(
    "oral_mission_id" to AiOralLiveNewFrogHelper.oralMissionId,
    "room_id" to AiOralLiveNewFrogHelper.roomId,
)
