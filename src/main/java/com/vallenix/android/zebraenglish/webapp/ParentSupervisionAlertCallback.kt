/*
 * Reports an alert outcome to callback as JSON, with status "success" when true and "failed"
 * otherwise.
 */
package com.vallenix.android.zebraenglish.webapp

import org.json.JSONObject
import unnamed.AlertResultListener

class ParentSupervisionAlertCallback(
    private val callback: (JSONObject) -> Unit,
    private val webApi: WebAppApi
) : AlertResultListener {
    override fun onResult(success: Boolean) {
        callback(webApi.jsonObjectOf("status" to if (success) "success" else "failed"))
    }
}
