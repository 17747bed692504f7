package com.vallenix.android.zebraenglish.authlogin.activity

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.cmic.gen.sdk.auth.GenAuthnHelper
import com.vallenix.android.zebraenglish.account.AuthApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.AuthTokenCallback
import unnamed.Forest
import unnamed.PhoneInfoTokenListener
import unnamed.ServiceLocator2
import unnamed.UserManager

/**
 * The carrier one-tap login: the server's switch turns it on, the carrier SDK pre-fetches the
 * phone number, and its sign-in page hands back a token. Where the switch is off or the carrier
 * cannot serve (as its stand-in here answers), the login falls back to the phone and SMS-code page.
 */
class AuthLoginHelper : IAuthLoginHelper {

    override fun isPhoneAuthSupported(): Boolean = isNumberAuthEnabled && isCmccSuccess

    /** Asks the server whether one-tap login is on; when it is, pre-fetches the phone number. */
    override fun queryAuthLoginSwitch(callback: () -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            val enabled = runCatching {
                withContext(Dispatchers.IO) { AuthApi.authService?.queryAuthLoginSwitch()?.cmcclogin == true }
            }.onFailure { logError("queryAuthLoginSwitch failed", it) }.getOrDefault(false)
            isNumberAuthEnabled = enabled
            log("queryAuthLoginSwitch enabled=$enabled")
            if (enabled) getPhoneInfo(callback) else callback()
        }
    }

    override fun getPhoneInfo(callback: () -> Unit) {
        if (isRequesting) return
        isRequesting = true
        GenAuthnHelper.getInstance(AppContext.getApplication())
            .getPhoneInfo(CARRIER_APP_ID, CARRIER_APP_KEY, PhoneInfoTokenListener { callback(); Unit })
    }

    override fun startAuthLogin(
        context: Context,
        channelId: Int,
        jumpUrl: String?,
        bottomUp: Boolean,
        withPop: Boolean,
        fallbackToNormalLoginIfFailed: Boolean
    ) = startAuthPage(context, channelId, jumpUrl)

    /**
     * Opens the carrier's sign-in page where it can serve, else the phone login page. A token that
     * the carrier hands back is not taken: the carrier sign-in (cmcclogin) is not served here.
     */
    override fun startAuthPage(
        context: Context,
        channel: Int,
        onLoginSuccess: String?,
        needGetPhoneInfo: Boolean,
        finish: Boolean,
        supportAnyEducation: Boolean,
        type: String
    ) {
        if (!isPhoneAuthSupported()) {
            startLogin(context, finish, channel)
            return
        }
        authLoginCallbackInvoked = false
        GenAuthnHelper.getInstance(context).loginAuth(
            CARRIER_APP_ID, CARRIER_APP_KEY,
            AuthTokenCallback(null, { startLogin(context, finish, channel); Unit }) { _, code, _ ->
                log("carrier sign-in not taken, code=$code")
                startLogin(context, finish, channel)
                Unit
            }
        )
    }

    /** The phone and SMS-code login page. */
    override fun startLogin(context: Context, finish: Boolean, channel: Int) {
        ServiceLocator2.build("/login/LoginActivity").withInt("channelId", channel).navigation(context)
        if (finish && context is Activity) context.finish()
    }

    override fun checkLogin() {
        if (!isLoggedIn()) getPhoneInfo()
    }

    override fun preLoginResultCode(): Int = resultCode

    override fun isLoggedIn(): Boolean = UserManager.getInstance().isLoggedIn

    override suspend fun awaitAuthLogin(
        context: ComponentActivity,
        channel: Int,
        needGetPhoneInfo: Boolean,
        finish: Boolean,
        supportAnyEducation: Boolean,
        type: String
    ): Boolean = awaitAuthLogin(context, context, channel, needGetPhoneInfo, finish, supportAnyEducation, type)

    override suspend fun awaitAuthLoginInFragment(
        fragment: Fragment,
        channel: Int,
        needGetPhoneInfo: Boolean,
        finish: Boolean,
        supportAnyEducation: Boolean,
        type: String
    ): Boolean = awaitAuthLogin(fragment.requireContext(), fragment, channel, needGetPhoneInfo, finish, supportAnyEducation, type)

    override fun clearAuthLogin() {
        authPageShown = false
        authLoginCallbackInvoked = false
        GenAuthnHelper.getInstance(AppContext.getApplication()).quitAuthActivity()
    }

    /** 1 when the carrier one-tap login can serve, 0 for the phone and SMS-code login. */
    override fun getAuthLoginType(): Int = if (isPhoneAuthSupported()) 1 else 0

    companion object {
        private const val CARRIER_APP_ID = ""
        private const val CARRIER_APP_KEY = ""

        @JvmField
        val instance = AuthLoginHelper()

        /** The carrier pre-fetched the phone number (result 103000). */
        @JvmField
        var isCmccSuccess = false

        /** The server's switch for one-tap login. */
        @JvmField
        var isNumberAuthEnabled = false

        /** The terms box on the carrier page is ticked. */
        @JvmField
        var isChecked = false

        @JvmField
        var authPageShown = false

        @JvmField
        var authLoginCallbackInvoked = false

        @JvmField
        var isRequesting = false

        @JvmField
        var resultCode = -1

        @JvmField
        val logger: Forest = Forest.INSTANCE

        @JvmStatic
        fun log(message: String) {
            logger.tag("AuthLoginHelper")
            logger.info(message)
        }

        @JvmStatic
        fun logInfo(message: String) = log(message)

        @JvmStatic
        fun logError(message: String, e: Throwable?) {
            logger.tag("AuthLoginHelper")
            logger.error(e, message)
        }

        /** A login by SMS code succeeded: the carrier page, if open, goes. */
        @JvmStatic
        fun notifyLoginSuccess() {
            log("notifyLoginSuccess")
            instance.clearAuthLogin()
        }
    }
}
