/*
 * Installs a native signal handler with a file path, but only if the octopus library loaded;
 * otherwise it does nothing.
 */
package com.cytavel.octopus.android.ndk.internal

import java.io.File

internal object InProcJni {
    private val loaded = try {
        System.loadLibrary("octopus")
        true
    } catch (e: Throwable) {
        false
    }

    private external fun nativeInstallSignalHandler(path: String)

    fun installSignalHandler(file: File) {
        if (loaded) {
            nativeInstallSignalHandler(file.absolutePath)
        }
    }
}
