package unnamed

import android.app.Activity
import android.content.Context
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

    /** The edit-profile route's form: opens [profile]'s edit page from any context (the route has checked the login). */
    @JvmStatic
    fun login(context: Context, profile: Profile?, channelId: Int) {
        BizAccountServiceApi.createBizAccountPageRouterAbility()
            .openEditProfile(context, false, profile, false, channelId, 0, null)
    }
}
