package unnamed

import com.vallenix.android.zebraenglish.util.LoginHelper
import com.zebra.android.common.model.CookieCertification
import java.util.Date

/**
 * The answer to the daily login check: a session that the server still knows is marked checked for
 * today (under the key that checkLoginCookieExpire2 reads); one it no longer knows is logged out.
 */
class LoginCookieCheckCallback : ApiRequestCallback<CookieCertification>() {
    override fun onResult(result: CookieCertification?) {
        val user = UserManager.getInstance().user ?: return
        if (result != null && result.login) {
            LoggerManager.getStore().putString("check.cookie.today." + user.id, LoginHelper.dateFormat.format(Date()))
        } else {
            LoginHelper.logger.info("login cookie expired, userId: ${user.id}")
            AccountLogoutManager.getInstance().hideDialog()
        }
    }

    override fun onError(error: Throwable?) {
        LoginHelper.logger.error(error, "checkLoginCookieExpire failed")
    }
}
