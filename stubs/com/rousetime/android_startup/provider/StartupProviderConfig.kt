// Stand-in for android-startup's provider config (see AndroidStartup.kt): the class that a StartupProvider's
// meta-data names with the value "android.startup.provider.config".
package com.rousetime.android_startup.provider

import unnamed.StartupConfig

interface StartupProviderConfig {
    fun getConfig(): StartupConfig
}
