/*
 * Posts a reset-camera event on the default EventBus and hands callback to whichever subscriber
 * handles it.
 */
package com.zebra.android.ai.oral.webapp

import org.greenrobot.eventbus.EventBus
import unnamed.ResetCameraPositionEvent

suspend fun AiOralWebAppFragment.resetCameraPosition(callback: (Unit) -> Unit) {
    commonLogger.info("resetCameraPosition")
    EventBus.getDefault().post(ResetCameraPositionEvent(callback))
}
