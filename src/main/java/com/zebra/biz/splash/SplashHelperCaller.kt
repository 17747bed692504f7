/*
 * Refreshes the splash list on an IO coroutine scope. It asks for the list that fits the screen's
 * aspect ratio, stores a successful response as JSON under splashList in splash_db, and preloads
 * the image or video of each active entry. Failures, whether the flow throws them or returns an
 * ApiResponse.Failure, are only logged, and the stored list stays as it was.
 */
package com.zebra.biz.splash

import android.content.res.Resources
import android.util.Log
import com.vallenix.android.zebraenglish.splash.api.SplashApi
import com.vallenix.android.zebraenglish.splash.strategy.SplashImageStrategy
import com.vallenix.android.zebraenglish.splash.strategy.VideoStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import unnamed.ApiResponse
import unnamed.CacheStore
import unnamed.JsonUtils
import unnamed.SplashState

/**
 * Fetches the splash screens the next start may show: keeps the newest list where the screens' hooks
 * read it (splash_db's splashList) and fetches the media of the active ones.
 */
object SplashHelperCaller {
    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later refresh calls
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun refresh() {
        val metrics = Resources.getSystem().displayMetrics
        // Height over width to two decimals, e.g. 2400x1080 gives "2.22"; coerceAtLeast(1) avoids
        // dividing by a zero width.
        val ratio = "%.2f".format(metrics.heightPixels.toFloat() / metrics.widthPixels.coerceAtLeast(1))
        scope.launch {
            SplashApi.service.getSplash(ratio)
                .catch { Log.w("SplashHelperCaller", "refresh failed", it) }
                .collect { response ->
                    when (response) {
                        is ApiResponse.Success -> {
                            // The whole list is stored, active entries or not; only the preload
                            // below filters.
                            CacheStore.of("splash_db", null).putString("splashList", JsonUtils.toJson(response.value, SplashState.splashListType))
                            response.value.filter { it.isActive() }.forEach {
                                // isImage picks the strategy; every entry that is not an image
                                // goes to VideoStrategy.
                                if (it.isImage) SplashImageStrategy.preload(it) else VideoStrategy.preload(it)
                            }
                        }
                        is ApiResponse.Failure -> Log.w("SplashHelperCaller", "refresh failed", response.exception)
                    }
                }
        }
    }
}
