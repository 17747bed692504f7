/*
 * Keeps a KetPracticeUnitState in step with the data loader, copying its request and unit list
 * into that holder for as long as the view model's scope lives.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.aioral.home.ket.usecase.KetPracticeUseCase

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

import unnamed.KetPracticeStateHolder
import unnamed.KetPracticeUnitState

class KetPracticeViewModel(
    val dataLoader: KetPracticeStateHolder = KetPracticeUseCase(),
) : ViewModel(), ViewModelEmitter {

    private val stateHolder = KetPracticeUnitState()
    val state = stateHolder

    /**
     * combine runs only after both flows have emitted at least once, then again on each new value
     * from either.
     */
    init {
        // Mirrors the latest request and unit list into the observable state.
        combine(dataLoader.mutableUnitListFlow, dataLoader.unitListFlow) { request, data ->
            stateHolder.requestState.value = request
            stateHolder.unitListState.value = data
            stateHolder
        }.launchIn(viewModelScope)
    }
}
