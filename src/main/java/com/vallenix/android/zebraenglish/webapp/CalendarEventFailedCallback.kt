/*
 * Reports a failed calendar event request by passing a JSON object whose status is failed to the
 * callback.
 */
package com.vallenix.android.zebraenglish.webapp

import org.json.JSONObject

private class CalendarEventFailedCallback(
    private val callback: (JSONObject) -> Unit,
    private val api: WebAppApi,
) : () -> Unit {
    override fun invoke() {
        callback(api.jsonObjectOf("status" to "failed"))
    }
}
