/*
 * Builds the home misc screen state: one MiscStateHolder, exposed as miscStateView, is filled from
 * the misc item flow, the login state flow and the profile flow. All collection starts in init and
 * runs in viewModelScope, so it ends when the view model is cleared.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.aioral.home.misc.usecase.LoginStateUseCase
import com.vallenix.android.zebraenglish.aioral.home.misc.usecase.UpdateProfileUseCase
import com.zebra.android.aioral.randomname.usecase.RandomNameUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.LoginStateProvider
import unnamed.MiscItemUseCase
import unnamed.MiscItemViewModel
import unnamed.MiscStateHolder
import unnamed.ObservableStateSource

internal class HomeMiscViewModel(
    val miscItemUseCase: MiscItemUseCase = MiscItemViewModel(),
    val loginStateUseCase: LoginStateProvider = LoginStateUseCase(),
    val updateProfileUseCase: ObservableStateSource = UpdateProfileUseCase(),
) : ViewModel(), ViewModelEmitter {
    private val miscState = MiscStateHolder()
    val miscStateView: MiscStateHolder = miscState
    val randomNameUseCase = RandomNameUseCase(viewModelScope)

    init {
        // combine runs only after both flows have produced a value, then rewrites both fields
        // whenever either one changes.
        combine(miscItemUseCase.miscState, loginStateUseCase.getLoginState()) { info, t ->
            miscState.info = info
            miscState.loginState = t
        }.launchIn(viewModelScope)

        // Every profile update shows the login state afresh.
        updateProfileUseCase.getStateFlow().onEach {
            // A state flow replays its current value to a new collector, so this also runs once
            // right after init.
            miscState.loginState = loginStateUseCase.getLoginState().value
        }.launchIn(viewModelScope)
    }
}
