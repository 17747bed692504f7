package unnamed

import android.app.Activity
import com.vallenix.android.zebraenglish.account.data.Profile
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.service.account.AccountServiceApi

/** Opens the account pages from a screen: the signed-in child's profile page, or the login when nobody is signed in. */
object LoginRouter {

    /** [profile] is the one to edit (null: the signed-in user's); [channelId] tells the pages where the user came from. */
    fun startLogin(activity: Activity, profile: Profile?, channelId: Int) {
        val userLogic = AccountServiceApi.userLogic
        if (userLogic.isLoggedIn) {
            BizAccountServiceApi.createBizAccountPageRouterAbility()
                .openEditProfile(activity, false, profile ?: userLogic.profile, false, channelId, 0, null)
        } else {
            BizAccountServiceApi.authLoginHelper.startAuthLogin(activity, channelId)
        }
    }
}
