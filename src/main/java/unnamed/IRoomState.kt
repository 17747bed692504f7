package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.zebra.android.ai.oral.data.ClientState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The room's client state, as the room's use cases, presenters and web page read it: the latest
 * state ([localState]), the states the widget states carry ([clientStates], with the widget state
 * in [widgetClientStates] and the layout type in [layout]), the widget states a relink sends again
 * ([widgetStates]), and [updateState] for a local change.
 */
interface IRoomState {
    var localState: ClientState?
    val widgetClientStates: MutableSharedFlow<Pair<WidgetState, ClientState>>
    val clientStates: SharedFlow<ClientState>
    val layout: SharedFlow<Pair<String?, ClientState>>
    val widgetStates: MutableSharedFlow<WidgetState>
    fun updateState(update: (ClientState?) -> ClientState?)
}
