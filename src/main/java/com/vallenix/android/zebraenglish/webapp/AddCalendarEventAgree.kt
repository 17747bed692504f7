/*
 * Logs the agree click with the event title, then asks the API to add the event on its current
 * activity.
 */
package com.vallenix.android.zebraenglish.webapp

import com.vallenix.android.zebra.calendar.event.CalendarEventInfo
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import org.json.JSONObject

suspend fun addCalendarEventAgree(api: WebAppApi, eventInfo: CalendarEventInfo, callback: (JSONObject) -> Unit) {
    FrogEventLogger.logEvent("/click/CalendarauthorizeWindow/agree", "label" to eventInfo.title)
    // With no activity it returns here and the callback is never called.
    val activity = api.activity ?: return
    api.tryAddCalenderEvent(activity, eventInfo, callback)
}
