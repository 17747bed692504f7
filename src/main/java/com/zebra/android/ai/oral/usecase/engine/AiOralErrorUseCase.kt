package com.zebra.android.ai.oral.usecase.engine

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.zebra.android.ai.oral.data.DisconnectReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.BizLoggable
import com.zebra.android.ai.oral.usecase.mapWidgetEvent

class AiOralErrorUseCase(
    private val userDataFlow: SharedFlow<IUserData>,
    private val errorHandler: (DisconnectReason) -> Boolean,
) : BizLoggable {

    override val bizTag = AiOralErrorBizTag()

    /**
     * Collection runs in the given scope and stops when that scope is cancelled.
     */
    fun handleWidgetError(coroutineScope: CoroutineScope) {
        userDataFlow.mapWidgetEvent(100)
            .onEach { }.launchIn(coroutineScope)
    }
}
