package unnamed

import androidx.compose.runtime.mutableStateOf
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralVersionInfo
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.zebra.android.ai.oral.mission.data.AiOralLearnData
import com.zebra.service.account.AccountServiceApi

/**
 * What the mission list shows, as Compose state: the first page's request ([request]), the next
 * page's ([evaluation]), whether there are more pages ([isRecording]), the learn data, the version
 * gate, whether a refresh runs and whether the user is logged in. [asSource] gives the screen's view
 * of it.
 */
class MissionListUiState {
    val request = mutableStateOf<Request<AiOralLearnData>>(Request.INIT)
    val learnData = mutableStateOf<AiOralLearnData?>(null)
    val isRecording = mutableStateOf(false)
    val evaluation = mutableStateOf<Request<AiOralLearnData>>(Request.INIT)
    val isRefreshing = mutableStateOf(false)
    val versionInfo = mutableStateOf<AiOralVersionInfo?>(null)
    val isLoggedIn = mutableStateOf(AccountServiceApi.userLogic.isLogin())

    fun asSource(): AiOralLearnSource = object : AiOralLearnSource {
        override fun getLearnData(): AiOralLearnData? = this@MissionListUiState.learnData.value
        override fun getLearnRequest(): Request<AiOralLearnData> = this@MissionListUiState.request.value
        override fun getRequest(): Request<AiOralLearnData> = evaluation.value
        override fun getVersionInfo(): AiOralVersionInfo? = this@MissionListUiState.versionInfo.value
        override fun isAvailable(): Boolean = isRecording.value
        override fun isCompleted(): Boolean = isRefreshing.value
        override fun isPrepared(): Boolean = isLoggedIn.value
    }
}
