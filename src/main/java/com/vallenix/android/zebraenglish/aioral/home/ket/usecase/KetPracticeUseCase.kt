/*
 * Loads a user's KET practice unit list and shows it through two state flows: one for the request
 * status and one for the last list received. observeUnitList first restores the list from a
 * per-user JSON cache. It then asks the screen's lifecycle to refresh from the network on each
 * resume. Each refresh marks loading, then reports success or error. On success it updates both
 * flows and rewrites the cache, so the next start shows the newest list at once.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.usecase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.android.zebraenglish.aioral.home.ket.api.KetPracticeApi
import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnitList
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ApiResponse
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.CacheStore
import unnamed.JsonUtils
import unnamed.KetPracticeStateHolder
import unnamed.TaggedName

class KetPracticeUseCase : KetPracticeStateHolder, SharedFlowEmitter, BizLoggable {

    override val bizTag: BizTag = TaggedName("KetPracticeUseCase")

    /**
     * Starts at INIT and goes through Loading, then Success or Error. Callers also get this flow
     * in mutable form through getMutableUnitListFlow.
     */
    private val requestState = MutableStateFlow<Request<KetPracticeUnitList>>(Request.INIT)

    override fun getMutableUnitListFlow(): MutableStateFlow<Request<KetPracticeUnitList>> = requestState

    /**
     * Stays null until the cache or the network gives a list. Errors never reset it, so the last
     * good list stays visible.
     */
    private val ketPracticeListState = MutableStateFlow<KetPracticeUnitList?>(null)

    private val unitListFlow: StateFlow<KetPracticeUnitList?> = ketPracticeListState.asStateFlow()

    override fun getUnitListFlow(): StateFlow<KetPracticeUnitList?> = unitListFlow

    override fun observeUnitList(owner: LifecycleOwner, scope: CoroutineScope) {
        logger().debug("readCache")
        // A missing or unparsable cache is caught and becomes null. In that case nothing is
        // emitted and the screen waits for the network.
        val ketPracticeList = try {
            JsonUtils.fromJson(
                KetPracticeUnitList::class.java,
                CacheStore.getStore(AccountServiceApi.getUserLogic().getUserId(), null)
                    .getString("ket_practice_unit_list_cache")
            )
        } catch (e: Throwable) {
            logger().error(e, "readCache failed")
            null
        }
        if (ketPracticeList != null) {
            scope.launch {
                ketPracticeListState.emit(ketPracticeList)
                requestState.emit(Request.Success(ketPracticeList))
            }
        }
        // An observer added while the owner is already resumed still gets onResume, so the first
        // network refresh is not skipped.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                refreshKetPractice(scope)
            }
        })
    }

    override fun fetchUnitList(coroutineScope: CoroutineScope) {
        refreshKetPractice(coroutineScope)
    }

    private fun refreshKetPractice(scope: CoroutineScope) {
        scope.launch {
            requestState.emit(Request.Loading)
        }

        // Two onEach stages handle success and error apart. Any other response type passes through
        // with no effect.
        KetPracticeApi.service.getKetPracticeList().onEach { ri ->

            if (ri is ApiResponse.Success) {
                ri.data.also { data ->
                    logger().debug("refreshKetPractice success: $data")
                    ketPracticeListState.emit(data)
                    requestState.emit(Request.Success(data))
                    logger().debug("saveCache")
                    // A failed cache write is only logged, because both flows already hold the new
                    // data.
                    try {
                        CacheStore.getStore(AccountServiceApi.getUserLogic().getUserId(), null)
                            .putString("ket_practice_unit_list_cache", data.writeJson())
                    } catch (e: Exception) {
                        logger().error(e, "saveCache failed")
                    }
                }
            }

        }.onEach { ri ->

            if (ri is ApiResponse.Error) {
                logger().error(ri.exception, "refreshKetPractice failed")
                // Only the request status changes here, so collectors keep the previous list next
                // to the error.
                requestState.emit(Request.Error(ri.exception))
            }

        }.launchIn(scope)
    }

}
