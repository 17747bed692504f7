/*
 * Mirrors the practice use case into one state object for the home practice screen. Once both the
 * request and data flows have emitted, any later emission from either rewrites both fields, and
 * each login event restarts the use case.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.aioral.home.practice.usecase.PracticeUseCase
import com.zebra.android.user.UserEventFlows
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.HomePracticeState
import unnamed.IPracticeUseCase

class HomePracticeViewModel(
    val practiceUseCase: IPracticeUseCase = PracticeUseCase()
) : ViewModel(), ViewModelEmitter {

    /**
     * Updated in place and never replaced, so state always returns this same instance.
     */
    private val mutableState: HomePracticeState = HomePracticeState()

    val state: HomePracticeState
        get() = mutableState

    init {
        // Collection lasts until viewModelScope is cancelled.
        practiceUseCase.requestFlow.combine(practiceUseCase.practiceDataFlow) { request, data ->
            mutableState.apply {
                this.request = request
                this.data = data
            }
        }.launchIn(viewModelScope)
        UserEventFlows.loginFlow.onEach { refreshPractice() }.launchIn(viewModelScope)
    }

    fun refreshPractice() {
        practiceUseCase.start(viewModelScope)
    }

}
