/*
 * Switches the signed-in user in one coroutine on the main thread. First it logs out, then it runs
 * a trial login with the given phone and SMS code. logout suspends until the logout dialog's
 * callback resumes it and then waits 500 ms. The login then suspends until the continuation handed
 * to LoginCallback is resumed.
 */
package com.vallenix.android.zebraenglish.account

import com.zebra.lib.log.tags.BizTag
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.ActivityStack
import unnamed.CoroutineJobLauncher
import unnamed.LogFactory
import unnamed.LoginCallback
import unnamed.resumeIfActive

object InnerChangeUserHandler : CoroutineJobLauncher {

    /**
     * CoroutineScope adds its own Job, and nothing here cancels it, so each launched job runs
     * until it completes or its returned Job is cancelled.
     */
    val scope = CoroutineScope(EmptyCoroutineContext)

    override fun innerChangeUser(phoneNum: String, sms: String): Job {
        return scope.launch(Dispatchers.Main) {
            LogFactory.logger(BizTag.Account).verbose("handleChangeUser: phoneNum $phoneNum")
            //first logout the current user
            logout()
            // This is read after logout and its delay, so it is the activity on top at that
            // moment, not when the job began.
            val activity = ActivityStack.current().currentActivity()
            //then login target user
            suspendCancellableCoroutine<Unit> { continuation -> AccountServiceApi.loginHelperCaller.trialLogin(activity, 86, phoneNum, sms, -1, LoginCallback(continuation), false) }
        }
    }

    private suspend fun logout() {
        suspendCancellableCoroutine<Unit> { continuation ->
            // The first logout logic's logout with a callback (LogoutLogic.showDialogThen)
            AccountServiceApi.logoutLogic.showDialogThen(ActivityStack.current().currentActivity()) { continuation.resumeIfActive(Unit) }
        }
        delay(500)
    }

}
