/*
 * Wraps a Boolean permission result as JSON with key hasPermission, sends it to onReturn, then
 * logs the value.
 */
package com.vallenix.android.zebraenglish.webapp

import org.json.JSONObject

internal class CheckRecordPermissionCallback(
    private val onReturn: (JSONObject) -> Unit,
    private val api: WebAppApi
) : (Boolean) -> Unit {

    override fun invoke(hasPermission: Boolean) {
        onReturn(api.jsonObjectOf(
            "hasPermission" to hasPermission
        ))
        api.log("checkRecordPermission hasPermission=$hasPermission")
    }
}
