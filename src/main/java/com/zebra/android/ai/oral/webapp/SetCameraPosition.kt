/*
 * Posts a SetCameraPositionEvent on the default EventBus carrying the type, the position and the
 * callback. The callback travels with the event and is not called here.
 */
package com.zebra.android.ai.oral.webapp

import com.zebra.android.ai.oral.data.UiLayoutPosition
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.SetCameraPositionEvent

internal suspend fun setCameraPosition(
    type: String,
    position: UiLayoutPosition,
    callback: (JSONObject) -> Unit,
) {
    EventBus.getDefault().post(
        SetCameraPositionEvent(type, position, callback)
    )
}
