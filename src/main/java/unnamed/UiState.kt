package unnamed

import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTabContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the lesson (sale) tab shows: the tabs' content, whether a pull-to-refresh ([manualRefreshing])
 * or a refresh on resume ([silentRefreshing]) runs, and whether the last fetch failed.
 */
class UiState(initialContent: List<AIOralTabContent>) {
    val content = MutableStateFlow(initialContent)
    val manualRefreshing = MutableStateFlow(false)
    val silentRefreshing = MutableStateFlow(false)
    private val fetchFailedFlow = MutableStateFlow(false)
    val fetchFailed: StateFlow<Boolean> = fetchFailedFlow.asStateFlow()

    fun setFetchFailed(failed: Boolean) {
        fetchFailedFlow.value = failed
    }
}
