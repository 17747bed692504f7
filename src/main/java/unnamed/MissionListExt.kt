package unnamed

import com.zebra.android.ai.oral.mission.data.AiOralLearnData

/** True when there is no learn data or it lists no units. */
fun AiOralLearnData?.isUnitMissionEmpty(): Boolean = this?.unitMissionVOS.isNullOrEmpty()
