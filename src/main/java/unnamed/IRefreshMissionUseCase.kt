package unnamed

import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.zebra.android.ai.oral.mission.data.AiOralLearnData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The mission list's data: the first page's request ([mutableState]), the next page's request
 * ([mutableEvaluation]), whether more pages can be loaded ([mutableRecording]) and the learn data;
 * [submitAnswer] refreshes one unit by its id.
 */
interface IRefreshMissionUseCase : AiOralLearnStateSource {
    override val mutableState: MutableStateFlow<Request<AiOralLearnData>>
    override val mutableEvaluation: MutableStateFlow<Request<AiOralLearnData>>
    override val mutableRecording: MutableStateFlow<Boolean>

    /** Loads the page after the last one, while there is one. */
    fun loadMore()
}
