/*
 * Starts the bind flow on the top activity and reports its result code back through
 * BindLineCallback.
 */
package com.vallenix.android.zebraenglish.webapp

import org.json.JSONObject
import unnamed.ActivityStack
import unnamed.KiddoServiceHolder

suspend fun bindLine(api: WebAppApi, callback: (JSONObject) -> Unit) {
    val kiddoService = KiddoServiceHolder.kiddoService
    // With no kiddo service nothing runs and the callback is never called.
    kiddoService?.bindLine(ActivityStack.instance().getTopActivity(), true, BindLineCallback(callback, api))
}
