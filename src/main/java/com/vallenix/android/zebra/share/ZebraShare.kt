/*
 * Keeps a process-wide list of share providers and a map of per-platform block filters, and turns
 * a callback-based provider share into a suspending call. share first checks the filter keyed by
 * the platform's runtime class and returns Blocked when it yields true. Otherwise it takes the
 * first provider whose platform has the same class. It then suspends on a continuation handed to
 * that provider inside a ShareResultResumer.
 */
package com.vallenix.android.zebra.share

import android.content.Context
import com.vallenix.android.zebra.share.wechat.ShareResultResumer
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.SharePlatform
import unnamed.PlatformProvider
import unnamed.ShareParams
import unnamed.ShareResult

internal object  ZebraShare {

    private val platforms = arrayListOf<PlatformProvider>()

    private val filters = LinkedHashMap<Class<*>, NullableValueProvider<Boolean>>()

    suspend fun share(
        context: Context,
        platform: SharePlatform,
        shareParams: ShareParams
    ) : ShareResult {
        log("share platform:${platform::class.simpleName}, shareParams:${shareParams::class.simpleName}")
        // Lookup uses the exact runtime class, so a subclass of a platform does not pick up its
        // parent's filter.
        val filter = filters[platform::class.java]
        if (filter != null) {
            val blocked = filter.get()
            // Only an explicit true blocks the share, so a null from the provider lets the share
            // go ahead.
            if (blocked == true) {
                val reason = if (filters[platform::class.java] != null) {
                    "platform filter for ${platform::class.simpleName}"
                } else {
                    "default filter"
                }
                log("share blocked by $reason")
                return ShareResult.Blocked //分享拦截，不再执行分享和回调
            }
        }

        //找到指定的配置
        val provider = platforms.firstOrNull { it.getPlatform()::class.java == platform::class.java }
            ?: throw UnKnowPlatformException("Platform is not supported")

        // Cancelling the calling coroutine cancels this suspension.
        return suspendCancellableCoroutine { provider.share(context, shareParams, ShareResultResumer(it)) }
    }

    /** Makes a platform's provider known; the first one registered for a platform is used. */
    fun register(provider: PlatformProvider) {
        platforms.add(provider)
    }

    private fun log(msg: String) {
    }

}
