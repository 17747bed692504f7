/*
 * Keeps the home top-banner list in a state flow that starts from a per-user cache and is then
 * refreshed from the banner API. The constructor reads the cached JSON once. attachScope, called
 * directly or on every resume through bindLifecycle, collects the API flow, publishes each
 * successful list, writes it back to the cache and logs failures. Cache read and write errors are
 * logged, not thrown.
 */
package com.vallenix.android.aioral.hd.usecase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.aioral.hd.api.HomeHDApi
import com.vallenix.android.aioral.hd.data.HDTopBanner
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import unnamed.ApiResponse
import unnamed.BizLoggable
import unnamed.CacheStore
import unnamed.IHDTopBannerUseCase
import unnamed.JsonUtils
import unnamed.TaggedName

class HDTopBannerUseCase : IHDTopBannerUseCase, BizLoggable, SharedFlowEmitter {
    override val bizTag = TaggedName("HDTopBannerUseCase")

    override val stateFlow: MutableStateFlow<List<HDTopBanner>?>

    init {
        logger().i("readCache")
        // A missing or unparsable cache entry leaves wrapper null, so the flow starts at null
        // instead of construction failing.
        val wrapper = runCatching {
            JsonUtils.fromJson(
                HDTopBannerWrapper::class.java,
                CacheStore.forUser(AccountServiceApi.getUserLogic().getUserId(), null)
                    .getString("user.homeHD.topBanner")
            )
        }.onFailure {
            logger().e(it, "readCache failed")
        }.getOrNull()
        stateFlow = MutableStateFlow(wrapper?.topBanners)
    }

    override fun bindLifecycle(owner: LifecycleOwner, coroutineScope: CoroutineScope) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Each resume launches another collection of the banner API flow in the given
                // scope.
                this@HDTopBannerUseCase.attachScope(coroutineScope)
            }
        })
    }

    /**
     * Nothing runs until the launchIn at the end, because both wrapping flows are cold and start
     * only when that launch collects them.
     */
    override fun attachScope(coroutineScope: CoroutineScope) {
        val bannerData = HomeHDApi.service.getBannerData()
        // Publishes and caches successful responses; every response is passed on.
        val successHandled = flow {
            bannerData.collect { response ->
                if (response is ApiResponse.Success) {
                    // The new list is emitted before the cache write, so observers see it even
                    // when saving fails.
                    val list = response.value.data
                    logger().i("refreshTopBanners success: $list")
                    SharedFlowEmitter.emitSingle(stateFlow, list)
                    val wrapper = HDTopBannerWrapper(list)
                    logger().i("saveCache")
                    try {
                        CacheStore.forUser(AccountServiceApi.getUserLogic().getUserId(), null)
                            .putString("user.homeHD.topBanner", wrapper.writeJson())
                    } catch (e: Exception) {
                        logger().e(e, "saveCache failed")
                    }
                }
                emit(response)
            }
        }
        // Logs failed responses; every response is passed on.
        flow {
            successHandled.collect { response ->
                if (response is ApiResponse.Failure) {
                    logger().e(response.throwable, "refreshTopBanners failed")
                }
                emit(response)
            }
        }.launchIn(coroutineScope)
    }
}
