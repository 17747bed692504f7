/*
 * Declares the operations a mission data source offers: start it in a caller's scope, load or
 * retry learn data, report clicks and errors, clear it, and expose its state as flows.
 */
package unnamed

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralClickReport
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface AiOralMissionDataSource {
    fun start(scope: CoroutineScope)
    suspend fun loadLearnData(): AiOralLearnData
    fun retry()
    /**
     * Star-projected, so callers read values as Any? and cannot set one without a cast; the same
     * holds for the loading and click flows.
     */
    fun getUnitsFlow(): MutableStateFlow<*>
    fun clear()
    fun reportClick2(unit: AiOralUnit, mission: AiOralClickReport)
    fun reportError(code: Int, errorMsg: String)
    fun getLoadingFlow(): MutableStateFlow<*>
    fun getClickFlow(): MutableStateFlow<*>
    /**
     * A read-only flow whose value may be null.
     */
    fun getLearnDataFlow(): StateFlow<AiOralLearnData?>
}
