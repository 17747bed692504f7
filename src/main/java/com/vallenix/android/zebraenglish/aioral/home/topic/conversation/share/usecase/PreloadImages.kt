/*
 * Loads share images concurrently and reports whether all of them loaded. preloadImages starts one
 * async child per URL inside coroutineScope and waits for them all; preloadImage counts a non-null
 * bitmap as a success.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.usecase

import android.content.Context
import com.vallenix.android.zebraenglish.util.image.loadBitmap
import com.zebra.android.common.util.DeviceUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import unnamed.AppContextUtils

suspend fun TopicConversationShareUseCase.preloadImages(
    urls: List<String>
): Boolean {
    return coroutineScope {
        if (urls.isEmpty()) {
            logger().warn("preloadImages: no url (isHD=${DeviceUtils.isHd()})")
            // With nothing to load, nothing failed, so an empty list returns true.
            return@coroutineScope true
        }
        logger().info("preloadImages start: ${urls.size} url(s)")
        val context = AppContextUtils.getAppContext()
        // If one load throws instead of returning null, the other loads are cancelled and the
        // exception leaves preloadImages.
        val results = urls.map { url -> async { preloadImage(context, url) } }.awaitAll()
        // Three URLs with one null bitmap give [true, false, true], so the result is false.
        val allLoaded = results.all { it }
        logger().info("preloadImages done: $allLoaded")
        allLoaded
    }
}

private suspend fun preloadImage(context: Context, url: String): Boolean {
    return loadBitmap(context, url).let { it != null }
}
