/*
 * Interface for a provider of three configuration delegates. The route path is given as a constant
 * for implementations.
 */
package com.vallenix.android.zebraenglish.module.config

import com.vallenix.android.arouter.ZProvider
import unnamed.CacheSingleton
import unnamed.LogManager

interface IInitYtkConfig : ZProvider {

    companion object {
        const val PATH_INIT_YTK_CONFIG = "/IInitYtkConfig/IInitYtkConfig"
    }

    val ytkCommentDelegate: CacheSingleton.Options

    val ytkAppDelegate: LogManager.LogDelegate

    val ytkCrashDelegate: LogManager.LogCallback
}
