/*
 * Returns the JVM's http.agent property when it is non-blank, and otherwise builds an
 * Android-style user agent from the upload config's OS version, device model and build id.
 */
package com.cytavel.octopus.android.internal

internal class UserAgentFunction(
    private val uploadConfig: UploadConfig
) : () -> String? {
    override fun invoke(): String? {
        return System.getProperty("http.agent").takeUnless { it.isNullOrBlank() }
            ?: uploadConfig.deviceInfo.let {
                "Octopus/1.9.0 (Linux; U; Android " +
                        "${it.osVersion}; " +
                        "${it.deviceModel} Build/" +
                        "${it.buildId})"
            }
    }
}
