package unnamed

import com.vallenix.android.zebraenglish.account.data.Profile
import com.zebra.android.common.model.User
import retrofit2.Call

/** The account module's parts of a login: the profile step after it, and the trial registration. */
interface LoginHelperConfig {
    /** Hears the profile that follows a login, and ends the login with status (or fails it at stage "3"). */
    fun createProfileCallback(user: User, listener: LoginListener?, status: Int): ApiRequestCallback<Profile>

    /** Registers this device as a trial user with the (encrypted) device token. */
    fun trialRegister(deviceToken: String): Call<User>
}
