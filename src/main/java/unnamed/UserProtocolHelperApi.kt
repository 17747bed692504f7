package unnamed

import android.content.Context

/** Opens the protocol pages that the privacy dialog links to. */
interface UserProtocolHelperApi {
    fun openUserRegisterProtocol(context: Context)

    fun openUserPrivacyProtocol(context: Context)

    fun openChildPrivacyProtocol(context: Context)

    fun openUserPrivacyAbstract(context: Context)
}
