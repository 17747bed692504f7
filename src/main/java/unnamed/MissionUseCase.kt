package unnamed

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralClickReport
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The study tab's mission list: the first page's request ([unitsFlow]), the next page's request
 * ([loadingFlow]), whether more pages exist and the learn data on screen.
 */
interface MissionUseCase {
    val unitsFlow: StateFlow<Request<AiOralLearnData>>
    val hasMoreFlow: StateFlow<Boolean>
    val loadingFlow: StateFlow<Request<AiOralLearnData>>
    val learnDataFlow: StateFlow<AiOralLearnData?>

    /** Binds the scope the requests run in and shows the cached list. */
    fun init(coroutineScope: CoroutineScope)

    fun loadMore()

    fun refreshSingleUnit(unitCardType: Int, unitUniqId: String)

    fun reportClick(unit: AiOralUnit, report: AiOralClickReport)

    suspend fun refreshMissionList()

    /** Fetches the first page again without showing the loading state. */
    fun checkNewMission()
}
