/*
 * Narrows a user-data flow to the widget events of one event type.
 */
package com.zebra.android.ai.oral.usecase

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Items that are not WidgetEvent, or whose widgetEventType differs from type, are dropped without
 * error; matches keep their order.
 */
fun Flow<IUserData>.mapWidgetEvent(type: Int): Flow<WidgetEvent> {
    return mapNotNull {
        if (it is WidgetEvent && it.widgetEventType == type) {
            it
        } else {
            null
        }
    }
}
