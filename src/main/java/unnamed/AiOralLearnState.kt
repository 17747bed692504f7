package unnamed

import androidx.compose.runtime.mutableStateOf
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralVersionInfo
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request

/**
 * Every field is Compose state, so composables reading these getters recompose when values change.
 */
class AiOralLearnState: AiOralMissionProvider {
    /**
     * Untyped and public, so any value can be stored here.
     */
    val pageState = mutableStateOf<Any?>(null)
    private val learnData = mutableStateOf<AiOralLearnData?>(null)
    private val learnRequest = mutableStateOf<Request<AiOralLearnData>>(Request.INIT)

    private val versionRequest = mutableStateOf<Request<AiOralLearnData>>(Request.INIT)
    private val versionInfo = mutableStateOf<AiOralVersionInfo?>(null)

    /**
     * Starts with UnitSelection(0) before any data arrives.
     */
    private val selectedUnit = mutableStateOf(UnitSelection(0))
    private val isRefreshing = mutableStateOf(false)
    private val isLoading = mutableStateOf(false)

    /**
     * Getters return the current state snapshot without copying.
     */
    override fun getLearnData(): AiOralLearnData? = learnData.value

    override fun getLearnRequest(): Request<AiOralLearnData> = learnRequest.value

    override fun getVersionInfo(): AiOralVersionInfo? = versionInfo.value

    override fun getRetryRequest(): Request<AiOralLearnData> = versionRequest.value

    override fun getSelectedUnit(): UnitSelection = selectedUnit.value

    override fun hasCachedData(): Boolean = isLoading.value

    override fun isFinished(): Boolean =  isRefreshing.value
}
