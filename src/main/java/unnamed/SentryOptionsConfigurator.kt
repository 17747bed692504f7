package unnamed

import android.app.Application
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * Sentry's options for this app. No Sentry project can be reached from here, so the DSN stays
 * empty, which keeps the SDK from sending anything.
 */
class SentryOptionsConfigurator(private val application: Application) : Sentry.OptionsConfiguration<SentryAndroidOptions> {
    override fun configure(options: SentryAndroidOptions) {
        options.dsn = ""
    }
}
