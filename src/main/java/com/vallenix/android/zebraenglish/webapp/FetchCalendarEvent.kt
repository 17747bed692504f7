/*
 * Looks up a calendar event for the web page, and does nothing when the API has no current
 * activity.
 */
package com.vallenix.android.zebraenglish.webapp

import com.vallenix.android.zebra.calendar.event.CalendarEventInfo
import org.json.JSONObject

internal suspend fun WebAppApi.fetchCalendarEvent(
    eventInfo: CalendarEventInfo,
    callback: (JSONObject) -> Unit,
) {
    val activity = activity ?: return
    tryGetCalenderEvent(activity, eventInfo, callback)
}
