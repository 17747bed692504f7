/*
 * Wraps a web callback so that an integer result code arrives as a JSON object; for example, 0
 * becomes {"code":0}.
 */
package com.vallenix.android.zebraenglish.webapp

import org.json.JSONObject

internal class BindLineCallback(
    private val callback: (JSONObject) -> Unit,
    private val api: WebAppApi,
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        callback(
            api.jsonObjectOf(
                "code" to code,
            )
        )
    }
}
