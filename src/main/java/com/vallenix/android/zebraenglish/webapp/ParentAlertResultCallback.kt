/*
 * Turns an alert's boolean result into a JSON object whose status is "success" or "failed" and
 * passes it to callback.
 */
package com.vallenix.android.zebraenglish.webapp

import org.json.JSONObject
import unnamed.AlertResultListener

class ParentAlertResultCallback(
    private val callback: (JSONObject) -> Unit,
    private val webApi: WebAppApi
) : AlertResultListener {
    override fun onResult(success: Boolean) {
        callback(webApi.jsonObjectOf("status" to if (success) "success" else "failed"))
    }
}
