/*
 * Keeps a home screen's misc entry configuration as a StateFlow. At construction it is seeded from
 * a per-user cached JSON copy, or from two built-in groups if reading that copy fails. Calling
 * bindLifecycle is what enables refreshes: each resume of the bound owner fetches the config,
 * pushes it into miscInfo and writes it back to the same per-user cache.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc.usecase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.vallenix.android.zebra.viewmodel.ViewModelUseCase
import com.vallenix.android.zebraenglish.aioral.home.misc.api.MiscApi
import com.vallenix.android.zebraenglish.aioral.home.misc.data.MiscInfo
import com.vallenix.android.zebraenglish.aioral.home.misc.data.MiscItem
import com.vallenix.android.zebraenglish.aioral.home.misc.data.MiscItemGroup
import com.zebra.service.account.AccountServiceApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn

import unnamed.IMiscItemUseCase
import unnamed.JsonUtils
import unnamed.LogProvider
import unnamed.UserStore
import unnamed.getLogger
import unnamed.onErrorResult
import unnamed.onSuccessBody

internal class MiscItemUseCase : IMiscItemUseCase, ViewModelUseCase, LogProvider {
    override val bizTag = getLogger("MiscItemUseCase")
    override val miscInfo: StateFlow<MiscInfo>

    init {
        logger.info("readCache")
        // The read is keyed by the current user id. Any Throwable from the lookup, the store or
        // the JSON parse is logged and turns into null, so a bad cache falls back to the defaults
        // instead of failing construction.
        val cache = try {
            JsonUtils.fromJson(
                UserStore.of(null, AccountServiceApi.getUserLogic().userId).getString(KEY_CACHE),
                MiscInfo::class.java
            )
        } catch (e: Throwable) {
            logger.error(e, "readCache failed")
            null
        }
        // Without a cached copy, start from the built-in entries
        miscInfo = MutableStateFlow(cache ?: MiscInfo(modules = listOf(
            MiscItemGroup(
                "core_mod", listOf(
                    MiscItem(
                        "option",
                        "https://cdn.example/res/2gc5jpz0i.png",
                        "设置",
                        "native://settings",
                        false
                    )
                )
            ),
            MiscItemGroup(
                "publish_mod", listOf(
                    MiscItem(
                        "credential",
                        "https://cdn.example/res/pz2n7chhg.png",
                        "资质证照",
                        "https://pages.example/ct/ct1153.html",
                        false
                    )
                )
            )
        )))
    }

    /**
     * Each call adds another observer, so binding twice fetches twice per resume. Fetches run in
     * the given scope and stop when it is cancelled.
     */
    override fun bindLifecycle(lifecycleOwner: LifecycleOwner, coroutineScope: CoroutineScope) {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                refreshMisc(coroutineScope)
            }
        })
    }

    private fun refreshMisc(
        coroutineScope: CoroutineScope,
    ) {
        // A null body or a failed request only logs, leaving both state and cache as they were.
        MiscApi.service.getMiscConfig().onSuccessBody { body ->
            if (null == body) {
                logger.warn("refreshMisc onSuccessBody but body is null")
                return@onSuccessBody
            }
            logger.info("refreshMisc success: $body")
            // State is updated before saving, so if the save fails the fresh value still shows
            // now, but the next start reads the older cache.
            miscInfo.update(body)
            logger.info("saveCache")
            try {
                // The user id is looked up again at save time rather than reused from init.
                UserStore.of(null, AccountServiceApi.getUserLogic().userId).put(KEY_CACHE, body.writeJson())
            } catch (e: Exception) {
                logger.error(e, "saveCache failed")
            }
        }.onErrorResult { e: Throwable?, errorMsg: String? ->
            logger.error(e, "refreshMisc failed")
        }.launchIn(coroutineScope)
    }

    companion object {
        /**
         * Shared by the read in init and the write in refreshMisc.
         */
        const val KEY_CACHE = "user.misc.cache"
    }

}
