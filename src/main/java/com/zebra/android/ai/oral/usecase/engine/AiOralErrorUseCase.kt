package com.zebra.android.ai.oral.usecase.engine

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.zebra.android.ai.oral.data.DisconnectReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.BizLoggable
import unnamed.JsonUtils
import com.zebra.android.ai.oral.AiOralError
import com.zebra.android.ai.oral.data.WidgetErrorInfo
import com.zebra.android.ai.oral.usecase.mapWidgetEvent

class AiOralErrorUseCase(
    private val userDataFlow: Flow<IUserData>,
    private val errorHandler: (DisconnectReason) -> Boolean,
) : BizLoggable {

    override val bizTag = AiOralErrorBizTag()

    /**
     * Each widget error (widget event 100) goes to the handler as the room's widget error, with
     * the error info the event carries. Collection runs in the given scope and stops when that
     * scope is cancelled.
     */
    fun handleWidgetError(coroutineScope: CoroutineScope) {
        userDataFlow.mapWidgetEvent(100)
            .onEach { event ->
                val info = JsonUtils.fromJson(event.data.toString(), WidgetErrorInfo::class.java) ?: return@onEach
                logger().info("widget error: $info")
                errorHandler(DisconnectReason.Error.WidgetError(WIDGET_ERROR.subError(info.errorCode), info))
            }.launchIn(coroutineScope)
    }

    private companion object {
        val WIDGET_ERROR = AiOralError("widget")
    }
}
