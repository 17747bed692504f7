package unnamed

import androidx.activity.ComponentActivity
import com.vallenix.android.zebraenglish.activity.portal.WelcomeTrialRegisterCallback
import com.zebra.android.common.model.User

/** The login engine: phone and code logins, the trial (device) registration, the daily login check. */
interface LoginHelperCaller {
    fun onUserLogin(user: User)

    /** Checks, at most once a day, that the session is still logged in on the server. */
    fun checkLoginCookieExpire2()

    fun trialLogin(
        owner: LoadingDialogHost?,
        countryCode: Int,
        phone: String,
        vericode: String,
        source: Int,
        listener: TrialLoginListener?,
        hs: Boolean
    )

    fun trialRegister(callback: WelcomeTrialRegisterCallback?)

    fun loginFromShare(
        activity: ComponentActivity?,
        countryCode: Int,
        phone: String,
        vericode: String,
        shareInfo: ShareLoginInfo?,
        hs: Boolean
    )

    /** At the app's start: checks the session of the user who is logged in. */
    fun init() = checkLoginCookieExpire2()
}
