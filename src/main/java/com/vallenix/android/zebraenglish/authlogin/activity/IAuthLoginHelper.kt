package com.vallenix.android.zebraenglish.authlogin.activity

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

interface IAuthLoginHelper {
    fun isPhoneAuthSupported(): Boolean

    /**
     * Overload with a no-op callback.
     */
    fun queryAuthLoginSwitch() = queryAuthLoginSwitch {}

    fun queryAuthLoginSwitch(callback: () -> Unit)

    /**
     * Opens the carrier one-tap sign-in; where it cannot be had, the login guide page instead
     * (when fallbackToNormalLoginIfFailed). jumpUrl is opened after the login.
     */
    fun startAuthLogin(
        context: Context,
        channelId: Int = -1,
        jumpUrl: String? = null,
        bottomUp: Boolean = false,
        withPop: Boolean = false,
        fallbackToNormalLoginIfFailed: Boolean = true
    )

    fun login(context: Context) = startAuthLogin(context)

    /** Reads the one-tap switch at start. */
    fun init() = queryAuthLoginSwitch()

    /** Asks the carrier for the device's number ahead of a login. */
    fun prefetch() = getPhoneInfo()

    /** Checks, at most once a day, that the login is still valid on the server. */
    fun checkLogin()

    /** The carrier's answer to the number request, 103000 when it gave one, -1 before it answered. */
    fun preLoginResultCode(): Int

    fun startAuthPage(
        context: Context,
        channel: Int = -1,
        onLoginSuccess: String? = null,
        needGetPhoneInfo: Boolean = false,
        finish: Boolean = false,
        supportAnyEducation: Boolean = true,
        type: String = ""
    )

    fun startLogin(
        context: Context,
        finish: Boolean = false,
        channel: Int
    )

    fun getPhoneInfo(callback: () -> Unit)

    /**
     * Overload with a no-op callback.
     */
    fun getPhoneInfo() = getPhoneInfo {}

    fun isLoggedIn(): Boolean

    suspend fun awaitAuthLogin(
        context: ComponentActivity,
        channel: Int,
        needGetPhoneInfo: Boolean,
        finish: Boolean,
        supportAnyEducation: Boolean,
        type: String
    ): Boolean

    suspend fun awaitAuthLoginInFragment(
        fragment: Fragment,
        channel: Int,
        needGetPhoneInfo: Boolean,
        finish: Boolean,
        supportAnyEducation: Boolean,
        type: String
    ): Boolean

    /**
     * Returns true at once when already logged in. Otherwise it opens the auth page and suspends
     * until the lifecycle observer resumes it.
     */
    suspend fun awaitAuthLogin(
        context: Context,
        owner: LifecycleOwner,
        channel: Int,
        needGetPhoneInfo: Boolean,
        finish: Boolean,
        supportAnyEducation: Boolean,
        type: String
    ): Boolean {
        if (isLoggedIn()) {
            return true
        }
        startAuthPage(
            context,
            channel,
            needGetPhoneInfo = needGetPhoneInfo,
            finish = finish,
            supportAnyEducation = supportAnyEducation,
            type = type
        )
        // Whether the owner was already resumed when the auth page was opened
        val resumed = Ref.BooleanRef()
        // A mutable holder, so the observer it is handed to can read and change the flag.
        resumed.element = owner.lifecycle.currentState == Lifecycle.State.RESUMED
        return suspendCancellableCoroutine { continuation ->
            val observer = ResumeObserver(resumed, continuation, this)
            // The cancellation hook is set before the observer is added, so a cancelled wait
            // always detaches it and the owner's lifecycle drops the continuation.
            continuation.invokeOnCancellation { owner.lifecycle.removeObserver(observer) }
            owner.lifecycle.addObserver(observer)
        }
    }

    fun clearAuthLogin()

    fun getAuthLoginType(): Int
}
