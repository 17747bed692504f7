/*
 * Cancel action for the calendar authorize window: logs the cancel click with the event title,
 * then reports failure to the callback.
 */
package com.vallenix.android.zebraenglish.webapp

import com.vallenix.android.zebra.calendar.event.CalendarEventInfo
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import org.json.JSONObject

class AddCalendarEventCancel(
    private val eventInfo: CalendarEventInfo,
    private val callback: (JSONObject) -> Unit,

    private val api: WebAppApi,
) : () -> Unit {
    override fun invoke() {
        FrogEventLogger.logEvent("/click/CalendarauthorizeWindow/cancel", "label" to eventInfo.title)
        // The result is always {"status":"failed"}.
        callback(api.jsonObjectOf(
            "status" to "failed",
        ))
    }

}
