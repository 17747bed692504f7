/*
 * Handles the outcomes of an SMS-code login for a VerifyViewModel. On failure it writes error logs
 * and shows a toast, and on success it refreshes config, announces the login and sets the view
 * model's loginSuccess. A blocked account, reported as HTTP 451, is pushed into the view model's
 * accountBlockFlow. Every outcome logs an "account/login" event and tracks the submit_code click
 * as success or fail. Coroutine work runs in the view model's viewModelScope, so it stops when the
 * view model is cleared.
 */
package com.vallenix.android.zebraenglish.login.verify.viewmodel

import androidx.lifecycle.viewModelScope
import com.vallenix.android.network.exception.HttpStatusException
import com.vallenix.android.zebraenglish.account.LoginFrogUtil
import com.vallenix.android.zebraenglish.account.practice.PracticeTabConfigManager
import com.vallenix.android.zebraenglish.authlogin.activity.AuthLoginHelper
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.util.LoginErrorData
import com.vallenix.android.zebraenglish.util.showToast
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.login.block.AccountBlockConfig
import com.zebra.service.misc.ZebraMiscApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.TreeLogger
import unnamed.LoginCallback
import unnamed.flag
import unnamed.trackUrlWithDefaultTime

/**
 * countryCode is used only when a login succeeds, where it is passed to LoginFrogUtil.
 */
class VerifyLoginCallback(
    private val viewModel: VerifyViewModel,
    private val countryCode: Int
) : LoginCallback {
    /**
     * This overload does nothing, so failures reported through LoginErrorData produce no log,
     * toast or tracking.
     */
    override fun onLoginFailed(data: LoginErrorData) = Unit

    override fun onLoginFailed(loginStage: String, throwable: Throwable?) {
        TreeLogger.tag("VerifyViewModel")
        TreeLogger.tree.error(throwable, "login onOtherError loginStage:$loginStage ")
        // This stays -1 unless the failure is an HttpStatusException with status 451. For example,
        // a timeout is logged with code "-1".
        var accountBlockError = -1
        // HTTP 451 means the account is blocked
        if (throwable is HttpStatusException && throwable.statusCode == 451) {
            accountBlockError = 451
            // emit suspends, so it runs in a coroutine. A MutableSharedFlow with the default zero
            // replay drops the config if nothing is collecting at that moment.
            viewModel.viewModelScope.launch {
                viewModel.accountBlockFlow.emit(AccountBlockConfig.config)
            }
        }
        // The stage comes from the caller. The reason is empty when there is no throwable or it
        // has no message.
        SlsClog.logEventToCategory(
            "account/login",
            Pair("success", "0"),
            Pair("code", accountBlockError.toString()),
            Pair("reason", throwable?.message ?: ""),
            Pair("stage", loginStage)
        )
        trackUrlWithDefaultTime(
            "/click/LoginPageCode/button",
            Pair("button_name", "submit_code"),
            Pair("submit_result", "fail")
        )
    }

    override fun onVerifyCodeError(code: Int, msg: String?) {
        // The toast is skipped for a null or empty msg, but the log and click tracking below still
        // happen.
        viewModel.viewModelScope.launch {
            if (!msg.isNullOrEmpty()) {
                showToast(msg)
            }
        }
        // Verify-code errors are always logged with the fixed stage "2".
        SlsClog.logEventToCategory(
            "account/login",
            Pair("success", "0"),
            Pair("code", code.toString()),
            Pair("reason", msg.orEmpty()),
            Pair("stage", "2")
        )
        trackUrlWithDefaultTime(
            "/click/LoginPageCode/button",
            Pair("button_name", "submit_code"),
            Pair("submit_result", "fail")
        )
    }

    override fun onLoginSuccess(status: Int) {
        SlsClog.logEventToCategory(
            "account/login",
            Pair("success", true.flag()),
            Pair("code", "200"),
            Pair("status", status.toString()),
        )
        // These steps run in order in one coroutine, so listeners hear of the login only after the
        // practice-tab step.
        viewModel.viewModelScope.launch {
            if (!DeviceUtils.shouldSkipPracticeTabConfig()) {
                PracticeTabConfigManager.session.refresh()
            }
            LoginFrogUtil.onRangeMoved(
                viewModel.loginArgs?.getInt("channelId", -1) ?: -1, 0, status, countryCode
            )
            // 手机号登录成功
            AuthLoginHelper.notifyLoginSuccess()
            with(viewModel) {
                loginSuccess.postValueIfMutable(true)
            }
            // Device info is synced 500 ms after loginSuccess is posted.
            delay(500L)
            ZebraMiscApi.deviceInfoUtils.syncDeviceInfo()
        }
        // The success click is tracked at once, without waiting for the coroutine above.
        trackUrlWithDefaultTime(
            "/click/LoginPageCode/button",
            Pair("button_name", "submit_code"),
            Pair("submit_result", "success")
        )
    }
}
