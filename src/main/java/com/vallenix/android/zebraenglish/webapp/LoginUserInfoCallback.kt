/*
 * Answers a login user info request by passing the API's user info JSON to the callback.
 */
package com.vallenix.android.zebraenglish.webapp

import org.json.JSONObject

internal class LoginUserInfoCallback(
    private val onReturn: (JSONObject) -> Unit,
    private val api: WebAppApi,
) : () -> Unit {
    override fun invoke() {
        onReturn(api.userInfoForLogin)
    }
}
