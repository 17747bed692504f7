package com.vallenix.android.zebraenglish.authlogin.activity

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.cmic.gen.sdk.auth.GenAuthnHelper
import com.cmic.gen.sdk.view.GenAuthThemeConfig
import com.vallenix.android.network.data.ApiCall
import com.vallenix.android.zebraenglish.account.AuthApi
import com.vallenix.android.zebraenglish.account.biz.databinding.NormalAuthLoginBinding
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.util.LoginHelper
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.login.extra.LoginExtra
import com.zebra.android.service.account.AccountConfigManager
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.AuthCheckBoxHelper
import unnamed.AuthTokenCallback
import unnamed.CacheStore
import unnamed.Forest
import unnamed.PhoneInfoTokenListener
import unnamed.RouterServiceLocator
import unnamed.UserManager

/**
 * The carrier one-tap login: the server's switch turns it on, the carrier SDK pre-fetches the
 * phone number, and its sign-in page hands back a token, which logs in on the server (cmcclogin).
 * Where the switch is off or the carrier cannot serve (as its stand-in here answers unless a test
 * gives it a SIM), the login falls back to the phone and SMS-code page. Either login, once it
 * succeeds, opens the page it was asked for (onLoginSuccess).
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
     * Opens the carrier's sign-in page where it can serve, else the phone login page; the
     * carrier's token logs in on the server. onLoginSuccess opens once a login succeeds.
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
        jumpUrl = onLoginSuccess
        if (!isPhoneAuthSupported()) {
            startLogin(context, finish, channel)
            return
        }
        authLoginCallbackInvoked = false
        val carrier = GenAuthnHelper.getInstance(context)
        // The page's own content; its terms box and login go through the helper (the terms screen
        // while the box is unticked).
        val content = NormalAuthLoginBinding.inflate(LayoutInflater.from(context)).root
        val theme = GenAuthThemeConfig.Builder().setAuthContentView(content)
        val operatorType = carrier.getNetworkType(context).optString("operatortype").toIntOrNull() ?: 0
        AuthCheckBoxHelper(operatorType, theme, content, channel) { isChecked = it == true; Unit }
        carrier.setAuthThemeConfig(theme.build())
        carrier.loginAuth(
            CARRIER_APP_ID, CARRIER_APP_KEY,
            AuthTokenCallback(null, { startLogin(context, finish, channel); Unit }) { success, code, token ->
                if (success == true) {
                    loginWithToken(context, token as String?, channel, finish)
                } else {
                    log("carrier sign-in not taken, code=$code")
                    startLogin(context, finish, channel)
                }
                Unit
            }
        )
    }

    /**
     * The carrier's token logs in on the server; the user is kept as a phone login keeps it and
     * the profile is fetched, then the login counts as done. A refused token leaves the phone page.
     */
    private fun loginWithToken(context: Context, token: String?, channel: Int, finish: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            val userStore = UserManager.getInstance()
            val response = runCatching {
                withContext(Dispatchers.IO) {
                    AuthApi.authService!!.authLogin(
                        token, userStore.userId.toLong(), DeviceUtils.getAppConfig().productId,
                        CacheStore.getStore("SubUser", null).getInt(0, "subUserId")
                    )
                }
            }.onFailure { logError("authLogin failed", it) }.getOrNull()
            val user = response?.body()
            if (response?.isSuccessful != true || user == null) {
                log("authLogin refused, code=${response?.code()}")
                clearAuthLogin()
                startLogin(context, finish, channel)
                return@launch
            }
            val oldUserId = if (userStore.isTrialLogin()) userStore.userId.also { userStore.clearTrialUser() } else -1
            CacheStore.of("SubUser", null).putInt("subUserId", user.id)
            userStore.saveUser(user)
            val status = if (oldUserId == user.id) 1 else 2
            ApiCall(AccountConfigManager.getConfig().profileApi.getProfile(true, oldUserId.toString()))
                .execute(null, GetProfileCallback(status, { notifyLoginSuccess() }) { _, _ -> clearAuthLogin() })
            AccountServiceApi.loginExtra = LoginExtra(1, channel)
            LoginHelper.doAfterLogin(user)
            LoginHelper.doUserLoginOTP(channel, 1, status)
        }
    }

    /** The phone and SMS-code login page. */
    override fun startLogin(context: Context, finish: Boolean, channel: Int) {
        RouterServiceLocator.build("/login/LoginActivity").withInt("channelId", channel).navigation(context)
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

        /** The page the last login was asked for (startAuthPage's onLoginSuccess), opened once it succeeds. */
        @JvmField
        var jumpUrl: String? = null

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

        /**
         * A login (by SMS code or the carrier's token) succeeded: the carrier page, if open, goes,
         * and the page the login was asked for opens.
         */
        @JvmStatic
        fun notifyLoginSuccess() {
            log("notifyLoginSuccess")
            instance.clearAuthLogin()
            jumpUrl?.let {
                jumpUrl = null
                ZebraActivityRouter.routerInstance.routeNativeUrl(it)
            }
        }
    }
}
