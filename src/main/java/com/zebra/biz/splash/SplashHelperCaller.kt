package com.zebra.biz.splash

import android.content.res.Resources
import android.util.Log
import com.vallenix.android.zebraenglish.splash.api.SplashApi
import com.vallenix.android.zebraenglish.splash.data.Splash
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import unnamed.ApiResponse

/** Fetches the splash screens the next start may show and keeps the newest list. */
object SplashHelperCaller {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    var splashes: List<Splash> = emptyList()
        private set

    fun refresh() {
        val metrics = Resources.getSystem().displayMetrics
        val ratio = "%.2f".format(metrics.heightPixels.toFloat() / metrics.widthPixels.coerceAtLeast(1))
        scope.launch {
            SplashApi.service.getSplash(ratio)
                .catch { Log.w("SplashHelperCaller", "refresh failed", it) }
                .collect { response ->
                    when (response) {
                        is ApiResponse.Success -> splashes = response.value
                        is ApiResponse.Failure -> Log.w("SplashHelperCaller", "refresh failed", response.exception)
                    }
                }
        }
    }
}
