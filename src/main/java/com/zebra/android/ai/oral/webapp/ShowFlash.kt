/*
 * Logs and posts a ShowFlashEvent carrying the callback on the default EventBus; this function
 * never calls the callback itself.
 */
package com.zebra.android.ai.oral.webapp

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.ShowFlashEvent

suspend fun AiOralWebAppFragment.showFlash(callback: (JSONObject) -> Unit) {
    commonLogger.info("showFlash")
    EventBus.getDefault().post(ShowFlashEvent(callback))
}
