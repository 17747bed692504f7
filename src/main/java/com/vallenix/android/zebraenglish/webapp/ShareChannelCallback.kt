/*
 * Function object that receives a share channel name and returns it to onReturn as JSON under the
 * key "platform".
 */
package com.vallenix.android.zebraenglish.webapp

import org.json.JSONObject

class ShareChannelCallback(
    private val onReturn: (JSONObject) -> Unit,
    private val webApi: WebAppApi
) : (String) -> Unit {
    override fun invoke(channel: String) {
        onReturn(webApi.jsonObjectOf("platform" to channel))
    }
}
