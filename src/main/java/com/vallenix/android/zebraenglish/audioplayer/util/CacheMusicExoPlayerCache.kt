/*
 * Prefetches the first cacheLength bytes of a uri into the shared simple cache. It builds the
 * default cache key for that span and asks the cache how many of its bytes are already stored. It
 * downloads the span through a CacheWriter only when none are.
 */
package com.vallenix.android.zebraenglish.audioplayer.util

import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.ContentMetadata

import java.io.IOException

import unnamed.AppLogger
import unnamed.CacheMusicExoPlayer

suspend fun CacheMusicExoPlayer.cacheUri(uri: Uri) {
    AppLogger.tree.run {
        tag = "exo_player_cache"
        debug("exo_cache: start $uri")
        val spec = DataSpec(uri, 0L, cacheLength)
        val cacheKey = CacheKeyFactory.DEFAULT.buildCacheKey(spec)
        var absoluteLength = spec.length
        // When cacheLength is unset, the length comes from the cached content-length metadata
        // minus the start position of 0, if that metadata is known.
        if (absoluteLength == C.LENGTH_UNSET.toLong()) {
            val contentLength = ContentMetadata.getContentLength(CacheMusicExoPlayer.simpleCache.getContentMetadata(cacheKey))
            if (contentLength != C.LENGTH_UNSET.toLong()) {
                absoluteLength = contentLength - spec.position
            }
        }
        // 查询是否缓存过，如果已经有缓存就不再缓存
        val alreadyCachedBytes = CacheMusicExoPlayer.simpleCache.getCachedBytes(cacheKey, spec.position, absoluteLength)
        tag = "exo_player_cache"
        debug("exo_cache: alreadyCachedBytes $alreadyCachedBytes requestLength $absoluteLength ")
        // Any cached byte counts as cached, so a partly cached span is not completed here.
        if (alreadyCachedBytes > 0L) {
            return
        }
        tag = "exo_player_cache"
        debug("exo_cache: real cache $uri")
        // Only IOException is caught and logged; other exceptions reach the caller.
        try {
            CacheWriter(
                CacheDataSource(CacheMusicExoPlayer.simpleCache, upstreamFactory.createDataSource()),
                DataSpec(uri, 0L, cacheLength), null, null
            ).cache()
            tag = "exo_player_cache"
            debug("exo_cache: end $uri")
        } catch (e: IOException) {
            tag = "exo_player_cache"
            error(e)
        }
    }
}
