/*
 * Asks ImageLoader to load the splash's media URL, logging any thrown error with that URL under
 * the Splash tag instead of propagating it.
 */
package com.vallenix.android.zebraenglish.splash.strategy

import com.vallenix.android.zebraenglish.splash.data.Splash
import com.zebra.lib.log.tags.BizTag
import unnamed.ImageLoader
import unnamed.LogFactory

internal fun loadSplashBitmap(splash: Splash) {
    kotlin.runCatching {
        ImageLoader.instance().load(splash.mediaUrl)
    }.onFailure { error ->
        LogFactory.createBizTree(BizTag.Splash).error(error, "imageUrl: %s", splash.mediaUrl)
    }
}
