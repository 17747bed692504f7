package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * What a web-app recording waits on before it starts: the native layout's transitions, the web
 * commands' state, and how a native layout is applied while recording.
 */
class BarrierDeps(
    val layoutState: StateFlow<RecordState>,
    val webViewState: StateFlow<ReplayRecordStatus>,
    val applyNativeLayout: suspend (String) -> Result<Unit>,
)
