/*
 * Handles a store price result. A nonzero code also raises a getStorePriceError event in the page
 * and logs it, carrying the code, the message and the string list parsed from params. The result
 * array goes to onReturn whether or not there was an error.
 */
package com.vallenix.android.zebraenglish.webapp

import com.vallenix.android.zebraenglish.webapp.data.StorePriceError
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import unnamed.JsonUtils

private class StorePriceOnReturn(
    private val params: JSONArray,
    private val api: WebAppApi,
    private val onReturn: (JSONArray) -> Unit,
) : (JSONArray, Int, String) -> Unit {
    override fun invoke(
        res: JSONArray,
        i: Int,
        errMsg: String,
    ) {
        // Zero skips error reporting. For example, code 3 with params ["a","b"] sends an error
        // with code 3 and replyData a, b.
        if (i != 0) {
            // The anonymous TypeToken keeps the List<String> element type at runtime for parsing.
            val pids =
                JsonUtils.parseList<String>(
                    params.toString(),
                    object : TypeToken<List<String>>() {},
                )
            val obj =
                StorePriceError(
                    code = i,
                    msg = errMsg,
                    replyData = pids,
                )
            api.webApiHandler.triggerJsEvent(
                "getStorePriceError",
                JsonUtils.toJson(obj),
            )

            api.logger.error("getStorePriceError: ${JsonUtils.toJson(obj)}")
        }

        onReturn(res)
    }
}
