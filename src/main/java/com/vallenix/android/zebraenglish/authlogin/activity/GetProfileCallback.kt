/*
 * Handles the result of the profile request in a login step. On an error or a null profile it
 * shows a toast and calls onFailure with "3". On a profile it stores it through
 * AccountServiceApi.userLogic, posts onSuccess(status) to the main thread and logs a success
 * event. The status given at construction is returned to onSuccess and logged with both the error
 * and the success event.
 */
package com.vallenix.android.zebraenglish.authlogin.activity

import com.vallenix.android.zebraenglish.account.data.Profile
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.util.showToast
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiRequestCallback
import unnamed.flag

class GetProfileCallback(
    private val status: Int,
    private val onSuccess: (status: Int) -> Unit,
    private val onFailure: (err: Throwable?, status: String?) -> Unit
) : ApiRequestCallback<Profile>() {
    override fun onError(e: Throwable?) {
        AuthLoginHelper.logError("getProfile failed", e)
        showToast("获取用户信息错误")
        // onFailure runs before the event is logged; reason is empty when e or its message is
        // null, and code "-1" marks the failure.
        onFailure(e, "3")
        SlsClog.ClogHelper.logEventToCategory(
            "account/getProfile",
            "success" to "0",
            "reason" to (e?.message ?: ""),
            "code" to "-1",
            "status" to "$status",
            "source" to "1"
        )
    }

    override fun onResult(profile: Profile?) {
        AuthLoginHelper.logInfo("getProfile success")
        // A null profile shows the toast and runs onFailure. Nothing is logged.
        if (profile == null) {
            showToast("获取用户信息错误")
            onFailure(null, "3")
        } else {
            // The profile is stored before onSuccess is scheduled, so the callback can read it.
            AccountServiceApi.userLogic.setProfile(profile)
            // Dispatched rather than called, so onSuccess runs later on the main thread and the
            // event below is logged without waiting for it.
            GlobalScope.launch(Dispatchers.Main) {
                onSuccess(status)
            }
            SlsClog.ClogHelper.logEventToCategory(
                "account/getProfile",
                "success" to true.flag(),
                "code" to "200",
                "status" to "$status",
                "source" to "1"
            )
        }
    }
}
