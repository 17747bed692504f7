package unnamed

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** Gives the current login state, refreshed while the owner is resumed and on each login or logout. */
interface LoginStateProvider {
    fun getLoginState(): StateFlow<LoginState>

    fun init(owner: LifecycleOwner, coroutineScope: CoroutineScope)
}
