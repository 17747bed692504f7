package unnamed

import com.zebra.android.lib.log.config.ILogConfig

/** Carp's settings, as the app's log config gives them. */
class CarpConfigAdapter(private val config: ILogConfig) : CarpConfig {
    override fun userPrivacyAgreed(): Boolean = config.userPrivacyAgreed()
}
