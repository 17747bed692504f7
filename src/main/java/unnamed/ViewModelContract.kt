package unnamed

import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A view model's data source: it binds to the view model's scope, fetches its data, refreshes, and
 * holds its state in a state flow.
 */
interface ViewModelContract : SharedFlowEmitter {
    fun bindScope(coroutineScope: CoroutineScope)

    suspend fun fetchData()

    val uiState: MutableStateFlow<*>

    fun refresh()
}
