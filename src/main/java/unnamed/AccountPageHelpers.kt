package unnamed

// The helper types that the account services hand out.

/** The account service that requests SMS codes. */
typealias VerifierApiCaller = AccountService

/** Hears about the logins of the account pages. */
interface LoginCallbackHelper

/** Moves the login to another device. */
interface DeviceSwitchHelper

/** Opens the account pages. */
interface BizAccountPageRouterAbility {
    fun openEditProfile(
        context: android.content.Context,
        fillProfile: Boolean,
        profile: com.vallenix.android.zebraenglish.account.data.Profile?,
        fromLogin: Boolean,
        channelId: Int,
        pageType: Int,
        launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>?
    )
}

/** Switches between the accounts (kids) of one login. */
interface SwitchAccountHelper
