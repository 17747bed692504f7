/*
 * MvRx view model holding DebugState, passing false as the base constructor's second argument.
 */
package unnamed

import com.airbnb.mvrx.BaseMvRxViewModel
import com.vallenix.android.mvrx.DebugState

class DebugMvRxViewModel(initialState: DebugState) : BaseMvRxViewModel<DebugState>(initialState, false)
