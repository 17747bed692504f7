package unnamed

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.vallenix.android.zebraenglish.audioplayer.util.MusicExoPlayer
import java.io.File

/**
 * A music player whose sources are kept in a shared disk cache.
 */
class CacheMusicExoPlayer : MusicExoPlayer() {
    /**
     * How much of each source to cache; unset caches the whole source.
     */
    val cacheLength: Long = C.LENGTH_UNSET.toLong()

    val upstreamFactory: DataSource.Factory
        get() = sourceFactory

    companion object {
        private const val MAX_CACHE_BYTES = 200L * 1024 * 1024

        @JvmStatic
        val simpleCache: SimpleCache by lazy {
            val context = AppContextUtils.getAppContext()
            SimpleCache(
                File(context.cacheDir, "music_exo_cache"),
                LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
                ExoDatabaseProvider(context),
            )
        }
    }
}
