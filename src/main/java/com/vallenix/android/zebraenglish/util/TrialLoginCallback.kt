/*
 * Handles the result of a phone-code login call. A failure is mapped either to a verify-code error
 * or to a generic login failure. A success saves the phone and user, notes whether a trial account
 * is being replaced, and starts profile loading and the post-login steps. Every path dereferences
 * listener with !!, so a null listener throws rather than being skipped. When LoginHelper.enabled
 * is true, all toasts are suppressed and only the listener is told.
 */
package com.vallenix.android.zebraenglish.util

import com.vallenix.android.network.exception.HttpStatusException
import com.vallenix.android.zebraenglish.dialog.ProgressDialog
import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.android.common.model.User
import com.zebra.android.login.extra.LoginExtra
import com.zebra.android.ui.ToastType
import com.zebra.android.ui.ZToast
import com.zebra.curry.resources.LangUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AccountLogoutManager
import unnamed.ApiRequestCallback
import unnamed.CacheStore
import unnamed.IntParser
import unnamed.LoadingDialogHost
import com.zebra.service.account.AccountServiceApi
import unnamed.ProgressCapable
import unnamed.R
import unnamed.TrialLoginListener
import unnamed.UserManager

class TrialLoginCallback constructor(
    val listener: TrialLoginListener?,
    val countryCode: Int,
    val phone: String,
    val owner: LoadingDialogHost?,
    val source: Int
) : ApiRequestCallback<User>() {
    override fun onFailure(throwable: Throwable?) {

        var httpCode = -1
        val isHttpStatusException = throwable is HttpStatusException
        if (isHttpStatusException) {
            httpCode = (throwable as HttpStatusException).statusCode
            // Codes 400, 401, 404 and 412 ask the user to re-enter the code, and 408 asks for a
            // new one. These go to onVerifyCodeError with no toast. Codes 403, 451 and any other
            // code end in onLoginFailed("2"), and only 451 shows no toast.
            when (httpCode) {
                400, 401 -> {
                    listener!!.onVerifyCodeError(httpCode, LangUtils.getString(R.string.error_verify_code_enter_again))
                }
                403 -> {
                    val message = LangUtils.getString(R.string.too_many_try_next)
                    if (!LoginHelper.enabled) {
                        ZToast.show(message, ToastType.TEXT)
                    }
                    listener!!.onLoginFailed("2", throwable)
                }
                404 -> {
                    listener!!.onVerifyCodeError(httpCode, LangUtils.getString(R.string.error_verify_code_enter_again))
                }
                408 -> {
                    listener!!.onVerifyCodeError(httpCode, LangUtils.getString(R.string.error_expire_get_new_code))
                }
                412 -> {
                    listener!!.onVerifyCodeError(httpCode, LangUtils.getString(R.string.error_verify_code_enter_again))
                }
                451 -> {
                    listener!!.onLoginFailed("2", throwable)
                }
                else -> {
                    val message = LangUtils.getString(R.string.login_failed)
                    if (!LoginHelper.enabled) {
                        ZToast.show(message, ToastType.FAILED)
                    }
                    listener!!.onLoginFailed("2", throwable)
                }
            }
            // Only HTTP status failures are logged here, and only after the listener has been
            // notified.
            LoginHelper.logger.error(throwable, "login call error, httpCode: $httpCode")
        } else if (!IntParser.isNetworkAvailable()) {
            val message = LangUtils.getString(R.string.zebra_common_network_not_available)
            if (!LoginHelper.enabled) {
                ZToast.show(message, ToastType.TEXT)
            }
            listener!!.onLoginFailed("2", throwable)
        } else {
            val message = LangUtils.getString(R.string.zebra_common_network_failed)
            if (!LoginHelper.enabled) {
                ZToast.show(message, ToastType.TEXT)
            }
            listener!!.onLoginFailed("2", throwable)
        }
    }

    override fun onSuccess(user: User?) {

        // A successful response with no body is handled like a failure, with a made-up
        // IllegalStateException.
        if (null == user) {
            val message = LangUtils.getString(R.string.login_failed)
            if (!LoginHelper.enabled) {
                ZToast.show(message, ToastType.FAILED)
            }
            val illegalStateException = IllegalStateException("response user is null")
            listener!!.onLoginFailed("2", illegalStateException)
            return
        }
        val userManager = UserManager.getInstance()
        userManager.setCountryCode(countryCode)
        userManager.setPhone(phone)
        val newUserId = user.id
        val oldUserId: Int
        // This is written before the trial check for every non-null user.
        // LoginService.loginFromShare reads it back.
        CacheStore.of("SubUser", null).putInt("subUserId", newUserId)
        // 当前是游客登录状态
        if (userManager.isTrialLogin()) {
            LoginHelper.logger.info("now user is trial login status")
            // The id is read before clearTrialUser and saveUser, so it is the trial account's id.
            oldUserId = userManager.getUserId()
            if (oldUserId != user.id) {
                SlsClog.ClogHelper.logEventToCategory("account/trace/trial/onTrialIdDiff")
                AccountLogoutManager.getInstance().resetDialog()
            }
            SlsClog.ClogHelper.logEventToCategory("account/trace/trial/onLoginClearTrialUser")
            //验证码登录清除原来的游客数据
            userManager.clearTrialUser()
        } else {
            oldUserId = -1
        }
        userManager.saveUser(user); // save local
        // 1 when the previous user logged in again, otherwise 2
        val status: Int
        // For example, if trial user 42 logs in and the response id is 42, status is 1. If the
        // response id is 51, status is 2. Outside trial state oldUserId is -1, so status is 2
        // unless user.id is -1.
        status = if (oldUserId == user.id) {
            1
        } else {
            2
        }
        LoginHelper.logger.info("user: " + user.id + " status: " + status)
        LoginHelper.getProfile(owner, user, listener, oldUserId, status)
        // This is set after getProfile is called and before doAfterLogin, and it carries this
        // login's source.
        AccountServiceApi.loginExtra = LoginExtra(0, source)
        LoginHelper.doAfterLogin(user)
        // doUserLoginOTP emits in GlobalScope on the IO dispatcher, so it is not cancelled with owner.
        LoginHelper.doUserLoginOTP(source, 0, status)
    }

    /**
     * Supplies the progress UI type that the request callback uses while the call runs.
     */
    override fun getProgressDialogClass(): Class<out ProgressCapable>? {
        return ProgressDialog::class.java
    }
}
