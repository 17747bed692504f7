/*
 * Initializer function that looks up the AppConfigClient registered under the tutor product ID.
 */
package com.bramenia.android.common.helper

import com.bramenia.android.appconfig.AppConfigClient
import com.bramenia.android.appconfig.AppConfigRegistry
import unnamed.AppGlobals

internal object AppConfigClientInitializer : Function0<AppConfigClient> {
    /**
     * Throws UninitializedPropertyAccessException when no entry exists for that ID, so callers
     * fail fast instead of receiving null.
     */
    override fun invoke(): AppConfigClient =
        AppConfigRegistry.instances[AppGlobals.tutorProductId] as AppConfigClient?
            ?: throw UninitializedPropertyAccessException("You have not created an AppConfig instance")
}
