package unnamed

import com.tencent.mmkv.MMKV
import com.zebra.android.service.account.AccountConfigManager
import org.json.JSONObject

// The small helpers that the account service hands out beside its own classes.

/** The cookie helper: the interceptor that logs the user out on HTTP 401. */
object CookieHelperImpl : ResultProvider {
    private val authInterceptor = LogoutHelper.AuthInterceptor()

    override fun getResult(): LogoutHelper.AuthInterceptor = authInterceptor
}

/** Brings the trial (device) user back once a logged-in user has left. */
object DefaultRestoreTrialUserLogic : EventListener2

/** The member (paid course) state of the user. */
object DefaultMemberHelper : MemberHelper

/** Switches between the accounts (kids) of one login. */
object DefaultSwitchAccountHelper : SwitchAccountHelper

/** The country/region that the server reported, as cached for the web pages; null when none is cached. */
object CountryRegionHelper : JsonDataProvider {
    override fun getJsonData(): JSONObject? =
        MMKV.defaultMMKV().decodeString("country_region_cache1")?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }
}

/** The kid (sub user) that is chosen, kept in the "SubUser" store; switching follows the account config. */
object ChangeKidHelper : PositionedInputState {
    override fun getPosition(): Int = CacheStore.of("SubUser", null).getInt(0, "subUserId")

    override fun setPosition(position: Int) {
        CacheStore.of("SubUser", null).putInt("subUserId", position)
    }

    override fun isChangeUserEnable(): Boolean = AccountConfigManager.getConfig().isChangeUserEnable()

    // The change-kid router (ChangeKidRouteHelper) is not part of the app.
    override fun getState(): EventHandler = throw UnsupportedOperationException("no change-kid router")
}
