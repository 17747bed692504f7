package unnamed

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission

/** Learn data with no unit that has something to show counts as empty. */
object LearnDataUtils {
    @JvmStatic
    fun hasData(learnData: AiOralLearnData?): Boolean = !learnData.isEmptyLearnData()
}

fun AiOralLearnData?.isEmptyLearnData(): Boolean =
    this?.toDisplayData()?.unitVoList.orEmpty().none { it != null && !it.isEmpty() }

/** The units as the list shows them: a mission unit keeps only its mission cards. */
fun AiOralLearnData.toDisplayData(): AiOralLearnData = copy(
    unitVoList = unitVoList?.map { unit ->
        if (unit == null || unit.unitCardType != AiOralUnit.UNIT_CARD_TYPE_MISSION) unit
        else unit.copy(userMissionVOS = unit.userMissionVOS?.filter {
            it != null && it.displayType == AiOralUserMission.DISPLAY_TYPE_MISSION_CARD
        })
    }
)
