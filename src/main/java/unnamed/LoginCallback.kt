package unnamed

import com.vallenix.android.zebraenglish.util.LoginErrorData
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Hears how a phone login ends: a wrong or stale code, another failure (with the stage it failed
 * at, or the server's error), or success with its status (1 the trial user logged in again, 2 a
 * new user).
 */
interface LoginCallback {
    fun onLoginFailed(data: LoginErrorData)

    fun onLoginFailed(loginStage: String, throwable: Throwable?)

    fun onVerifyCodeError(code: Int, msg: String?)

    fun onLoginSuccess(status: Int)

    companion object {
        /** A callback that resumes continuation once the login has ended, however it ended. */
        operator fun invoke(continuation: CancellableContinuation<Unit>): LoginCallback = object : LoginCallback {
            private fun end() {
                if (continuation.isActive) continuation.resume(Unit)
            }

            override fun onLoginFailed(data: LoginErrorData) = end()

            override fun onLoginFailed(loginStage: String, throwable: Throwable?) = end()

            override fun onVerifyCodeError(code: Int, msg: String?) = end()

            override fun onLoginSuccess(status: Int) = end()
        }
    }
}

/** The listener of a trial (phone and code) login. */
typealias TrialLoginListener = LoginCallback

/** The listener of a login request. */
typealias LoginListener = LoginCallback
