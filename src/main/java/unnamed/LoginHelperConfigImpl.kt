/*
 * Supplies the login flow's account parts: a profile callback that stores a fetched profile before
 * telling the listener, and the trial registration request sent to the account service with the
 * device token.
 */
package unnamed

import com.vallenix.android.zebraenglish.account.AccountApi
import com.vallenix.android.zebraenglish.account.data.Profile
import com.zebra.android.common.model.User
import com.zebra.service.account.AccountServiceApi
import retrofit2.Call

/** The app's login steps: the profile that follows a login ends it, the trial registration goes to the account server. */
class LoginHelperConfigImpl(private val logTree: TreeLogger.LogTree) : LoginHelperConfig {

    override fun createProfileCallback(user: User, listener: LoginListener?, status: Int): ApiRequestCallback<Profile> =
        object : ApiRequestCallback<Profile>() {
            override fun onResult(result: Profile?) {
                logTree.info("getProfile success, userId: ${user.id}")
                result?.let { AccountServiceApi.userLogic.setProfile(it) }
                // A null profile still ends the login as a success; only the profile store is
                // skipped.
                listener?.onLoginSuccess(status)
            }

            override fun onError(error: Throwable?) {
                logTree.error(error, "getProfile failed, userId: ${user.id}")
                // Stage "3" tells the listener the profile fetch failed; the error passed along
                // may be null.
                listener?.onLoginFailed("3", error)
            }
        }

    /**
     * Returns an unexecuted Retrofit call; the caller must enqueue or execute it.
     */
    override fun trialRegister(deviceToken: String): Call<User> = AccountApi.service.trialRegister(deviceToken)
}
