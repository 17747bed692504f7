/*
 * Keeps the AI oral mission page's values in Compose mutable states and exposes them through
 * AiOralMissionProvider. Each override returns the current value of one of these states, so
 * callers see whatever was last written into it. Composables that read the states recompose when
 * they change.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralVersionInfo
import com.vallenix.android.zebraenglish.aioral.home.mission.data.MissionAlert
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request

class AiOralLearnState: AiOralMissionProvider {
    /**
     * Logged out until the view model's login state arrives.
     */
    val pageState = mutableStateOf(LoginState(0))
    // Renamed on the JVM, where the getter would clash with the provider's getLearnData.
    @get:JvmName("learnDataState")
    val learnData = mutableStateOf<AiOralLearnData?>(null)
    /**
     * Same JVM rename, so this getter does not share its signature with the provider's
     * getLearnRequest; the request starts at Request.INIT before any load.
     */
    @get:JvmName("learnRequestState")
    val learnRequest = mutableStateOf<Request<AiOralLearnData>>(Request.INIT)

    /**
     * Read through getRetryRequest; it also starts at Request.INIT.
     */
    val versionRequest = mutableStateOf<Request<AiOralLearnData>>(Request.INIT)
    /**
     * Renamed so the getter cannot clash with the provider's getVersionInfo.
     */
    @get:JvmName("versionInfoState")
    val versionInfo = mutableStateOf<AiOralVersionInfo?>(null)

    /**
     * The mission alert on screen; null while none is.
     */
    val selectedUnit = mutableStateOf<MissionAlert?>(null)
    /**
     * Starts false; isFinished returns this value.
     */
    val isRefreshing = mutableStateOf(false)
    /**
     * Starts false; hasCachedData returns this value.
     */
    val isLoading = mutableStateOf(false)

    override fun getLearnData(): AiOralLearnData? = learnData.value

    override fun getLearnRequest(): Request<AiOralLearnData> = learnRequest.value

    override fun getVersionInfo(): AiOralVersionInfo? = versionInfo.value

    override fun getRetryRequest(): Request<AiOralLearnData> = versionRequest.value

    override fun getLoginState(): LoginState = pageState.value

    override fun hasCachedData(): Boolean = isLoading.value

    override fun isFinished(): Boolean =  isRefreshing.value
}
