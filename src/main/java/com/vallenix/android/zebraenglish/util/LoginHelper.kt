/*
 * Runs a phone and verify-code login and reports every failure through the listener as a
 * LoginErrorData. doLogin3 launches a main-thread coroutine and shows a progress dialog. It turns
 * the Retrofit callback into a suspending result and maps network errors, HTTP error codes and an
 * empty body to failures. On success it stores the country code, phone and user, and clears any
 * active trial user. It then calls getProfile, sets AccountServiceApi.loginExtra, runs
 * doAfterLogin and emits an OTP event through doUserLoginOTP. A status derived from the trial id
 * and the returned id is passed to both getProfile and the OTP event.
 */
package com.vallenix.android.zebraenglish.util

import com.vallenix.android.zebraenglish.account.AccountApiCaller
import com.vallenix.android.zebraenglish.account.ZAccountHelper
import com.vallenix.android.zebraenglish.dialog.ProgressDialog
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.log.clog.ClogCategory
import com.zebra.android.common.model.User
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.login.extra.LoginExtra
import com.zebra.android.service.account.AccountConfigManager
import com.zebra.android.user.UserEventFlows
import com.zebra.curry.resources.LangUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response
import unnamed.AppEvents
import com.vallenix.android.network.data.ApiCall
import com.zebra.service.account.AccountServiceApi
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import unnamed.AppLog
import unnamed.ClogLoggerWrapper
import unnamed.Forest
import unnamed.Clog
import unnamed.JsonUtils
import unnamed.CacheStore
import unnamed.LoginListener
import unnamed.LoginStateManager
import unnamed.NetworkTools
import unnamed.LoadingDialogHost
import unnamed.R
import unnamed.AccountLogoutManager
import unnamed.UserManager

object LoginHelper {
    val clog: Clog by lazy {
        ClogLoggerWrapper("login", "login", ClogCategory.CONAN)
    }

    @JvmField
    var enabled = false

    /**
     * The old user id is sent as a string, so the non-trial value -1 goes out as "-1". The result
     * is handled by the callback that config builds from the user, the listener and the status.
     */
    fun getProfile(requestOwner: LoadingDialogHost?, user: User, listener: LoginListener?, oldUserId: Int, status: Int) {
        logger.info("get profile")
        ApiCall(AccountConfigManager.getConfig().profileApi.getProfile(true, oldUserId.toString()))
            .execute(requestOwner, config.createProfileCallback(user, listener, status))
    }

    /**
     * Posts the logout/login, mission refresh and login-success events, and updates
     * LoginStateManager between the first two posts, before the account helper runs.
     */
    fun doAfterLogin(user: User) {
        logger.info("doAfterLogin, userId: " + user.id)
        AppEvents.post("user_login_logout", null)
        LoginStateManager.getInstance().onLogin()
        AppEvents.post("refresh_mission_list", null)
        AppEvents.post("login_success", null)

        ZAccountHelper.doAfterLogin()
    }

    fun doLogin3(
        requestOwner: LoadingDialogHost?,
        listener: LoginListener?,
        countryCode: Int,
        phone: String,
        channelId: Int,
        fullPhone: String,
        verifyCode: String,
        ignoreGuest: Boolean,
        targetUserId: Int
    ) {
        // The Main dispatcher keeps dialog and listener calls on the main thread. GlobalScope ties
        // the coroutine to no lifecycle, so it finishes even if requestOwner goes away.
        GlobalScope.launch(Dispatchers.Main) {
            requestOwner?.showLoadingDialog(ProgressDialog::class.java)
            // This catches onFailure errors and anything thrown while building the call. Non-2xx
            // responses resume normally and are handled further down.
            val response = runCatching {
                val call = AccountApiCaller.loginCall(targetUserId, fullPhone, verifyCode, ignoreGuest)
                suspendCancellableCoroutine<Response<User>> { continuation ->
                    call.enqueue(object : retrofit2.Callback<User> {
                        override fun onResponse(c: retrofit2.Call<User>, response: Response<User>) = continuation.resume(response)
                        override fun onFailure(c: retrofit2.Call<User>, t: Throwable) = continuation.resumeWithException(t)
                    })
                    // Cancelling the coroutine also cancels the HTTP request.
                    continuation.invokeOnCancellation { call.cancel() }
                }
            }.getOrElse { e ->
                requestOwner?.dismissLoadingDialog(ProgressDialog::class.java)
                // The code stays -1 here. The message depends only on whether the network is up,
                // and it becomes null when DeviceUtils.shouldHideErrorMessage() is true.
                if (!NetworkTools.isNetworkAvailable()) {
                    listener?.onLoginFailed(
                        LoginErrorData(
                            msg = LangUtils.getString(R.string.zebra_common_network_not_available)
                                .takeUnless { DeviceUtils.shouldHideErrorMessage() },
                            t = e,
                            extras = mapOf(LoginErrorData.EXTRA_KEY_LOGIN_STAGE to "2")
                        )
                    )
                } else {
                    listener?.onLoginFailed(
                        LoginErrorData(
                            msg = LangUtils.getString(R.string.zebra_common_network_failed)
                                .takeUnless { DeviceUtils.shouldHideErrorMessage() },
                            t = e,
                            extras = mapOf(LoginErrorData.EXTRA_KEY_LOGIN_STAGE to "2")
                        )
                    )
                }
                return@launch
            }

            // Both paths dismiss the dialog before any listener callback.
            requestOwner?.dismissLoadingDialog(ProgressDialog::class.java)
            if (!response.isSuccessful) {
                val code = response.code()
                // Reading the body can throw. The fallback strings keep errorBody non-null, so the
                // exception below always has a message.
                val errorBody = runCatching {
                    response.errorBody()?.string() ?: "__NULL_BODY__"
                }.getOrElse {
                    logger.error(it, "resp.errorBody()?.string() failed")
                    "get errorBody failed"
                }
                // This exception is attached only for 403 and the else branch, but it is logged
                // for every error code.
                val exception = IllegalStateException(errorBody)
                when (code) {
                    // These codes always show a message, whatever shouldHideErrorMessage returns,
                    // and they carry no stage extra.
                    400, 401, 404, 412 -> listener?.onLoginFailed(
                        LoginErrorData(
                            code,
                            LangUtils.getString(R.string.error_verify_code_enter_again),
                            errorBody = errorBody
                        )
                    )
                    403 -> listener?.onLoginFailed(
                        LoginErrorData(
                            code,
                            LangUtils.getString(R.string.too_many_try_next)
                                .takeUnless { DeviceUtils.shouldHideErrorMessage() },
                            exception,
                            errorBody,
                            mapOf(LoginErrorData.EXTRA_KEY_LOGIN_STAGE to "2")
                        )
                    )
                    408 -> listener?.onLoginFailed(
                        LoginErrorData(
                            code,
                            LangUtils.getString(R.string.error_expire_get_new_code),
                            errorBody = errorBody
                        )
                    )
                    // No message is set for 451, so the listener decides what to show from the
                    // code and the body.
                    451 -> listener?.onLoginFailed(
                        LoginErrorData(
                            code,
                            errorBody = errorBody,
                            extras = mapOf(LoginErrorData.EXTRA_KEY_LOGIN_STAGE to "2")
                        )
                    )
                    410, 411 -> listener?.onLoginFailed(LoginErrorData(code, errorBody = errorBody))
                    else -> {
                        // The server's "message" field is used when present. For example, a 500
                        // with {"message":"X"} gives msg "X". A body that is not a JSON object,
                        // such as either placeholder string above, makes parsing throw and falls
                        // back to login_failed.
                        val message = runCatching {
                            val json = com.google.gson.JsonParser.parseString(errorBody).asJsonObject
                            JsonUtils.getString(json, "message", null)
                        }.getOrElse {
                            LangUtils.getString(R.string.login_failed)
                                .takeUnless { DeviceUtils.shouldHideErrorMessage() }
                        }
                        listener?.onLoginFailed(
                            LoginErrorData(
                                code,
                                message,
                                exception,
                                errorBody,
                                mapOf(LoginErrorData.EXTRA_KEY_LOGIN_STAGE to "2")
                            )
                        )
                    }
                }
                // Logging happens after the listener has been notified.
                logger.error(exception, "login call error, httpCode:$code, errorBody:$errorBody")
                return@launch
            }

            val user = response.body()
            // A 2xx response without a body is treated as a failure that keeps code -1.
            if (user == null) {
                listener?.onLoginFailed(
                    LoginErrorData(
                        msg = LangUtils.getString(R.string.login_failed)
                            .takeUnless { DeviceUtils.shouldHideErrorMessage() },
                        t = IllegalStateException("response user is null"),
                        extras = mapOf(LoginErrorData.EXTRA_KEY_LOGIN_STAGE to "2")
                    )
                )
                return@launch
            }

            // The country code and phone are saved before the user object replaces the stored
            // user.
            val userStore = UserManager.getInstance()
            userStore.setCountryCode(countryCode)
            userStore.setPhone(phone)
            // The returned id is cached as subUserId before any trial handling.
            CacheStore.of("SubUser", null).putInt("subUserId", user.id)
            val oldUserId: Int
            // The trial id must be read before clearTrialUser. When it differs from the returned
            // id, the logout dialog is reset.
            if (userStore.isTrialLogin()) {
                logger.info("now user is trial login status")
                oldUserId = userStore.getUserId()
                if (oldUserId != user.id) {
                    SlsClog.logEventToCategory("account/trace/trial/onTrialIdDiff")
                    AccountLogoutManager.getInstance().resetDialog()
                }
                SlsClog.logEventToCategory("account/trace/trial/onLoginClearTrialUser")
                userStore.clearTrialUser()
            } else {
                // -1 marks "no trial", which makes status 2 for any real user id. For example,
                // trial id 5 returning id 5 gives 1, and no trial gives 2.
                oldUserId = -1
            }
            userStore.setUser(user)
            // 登录账号与试用账号一致时为1，否则为2
            val status = if (oldUserId != user.id) 2 else 1
            logger.info("user: " + user.id + " status: " + status)
            // loginType 0 is used both in LoginExtra and in the OTP event.
            getProfile(requestOwner, user, listener, oldUserId, status)
            AccountServiceApi.loginExtra = LoginExtra(0, channelId)
            doAfterLogin(user)
            doUserLoginOTP(channelId, 0, status)
        }
    }

    /**
     * The config is read once, on first access, and later changes in AccountConfigManager are not
     * seen.
     */
    val config by lazy {
        AccountConfigManager.getConfig().loginHelperConfig
    }
    /**
     * Each access builds the tagged logger again.
     */
    val logger: Forest
        get() = AppLog.tag("LoginHelper")

    val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) }

    /**
     * The emit runs on IO in its own coroutine, so callers never wait for flow collectors.
     */
    fun doUserLoginOTP(channelId: Int, loginType: Int, status: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            UserEventFlows.loginOtpFlow.emit(
                mapOf(
                    "channelId" to channelId,
                    "loginType" to loginType,
                    "status" to status
                )
            )
        }
    }

}
