/*
 * Keeps the user's practice entrance data in two state flows, filled first from a per-user JSON
 * cache and then from the network. init reads the cache and, if it parses, emits it as the data
 * and as a Success request state. It also registers a lifecycle observer, so each resume of the
 * owner calls refreshPractice; start calls it once directly. refreshPractice sets Loading, then
 * collects the API flow in the given scope. A success updates both flows and rewrites the cache,
 * while an error changes only the request state.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.usecase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.practice.api.PracticeApi
import com.vallenix.android.zebraenglish.aioral.home.practice.data.HomePracticeData
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.google.gson.GsonBuilder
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
import unnamed.IPracticeUseCase
import unnamed.TaggedName

class PracticeUseCase : IPracticeUseCase, SharedFlowEmitter, BizLoggable {
    private val logger = TaggedName("PracticeUseCase")
    private val loggerWithTag get() = BizLoggable.logger(this)

    /**
     * Starts at INIT, becomes Loading on each refresh, then Success or Error once a response
     * arrives.
     */
    private val requestState = MutableStateFlow<Request<HomePracticeData>>(Request.INIT)
    private val requestFlow = requestState

    private val practiceData = MutableStateFlow<HomePracticeData?>(null)
    private val practiceDataFlow = practiceData.asStateFlow()

    /**
     * The custom deserializer is registered so entrances read back from the cached JSON go through
     * PracticeEntrance's own parsing.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(
            PracticeEntrance::class.java,
            PracticeEntrance.EntranceDeserializer()
        )
        .create()

    override fun getRequestFlow() = requestFlow

    override fun init(owner: LifecycleOwner, coroutineScope: CoroutineScope) {
        loggerWithTag.debug("readCache")
        // A missing user cache, a missing key or bad JSON throws here; the error is logged and
        // cache becomes null, so init goes on with no cached data.
        val cache = runCatching {
            gson.fromJson(
                CacheStore.getCache(AccountServiceApi.getUserLogic().getUserId(), null)
                    .getString("practice_entrance_list_cache"), HomePracticeData::class.java
            )
        }.onFailure {
            loggerWithTag.error(it, "readCache failed")
        }.getOrNull()
        cache?.let {
            // Emitting suspends, so it runs in a coroutine; the data is set before the state
            // reports Success.
            coroutineScope.launch {
                practiceData.emit(cache)
                requestState.emit(Request.Success(cache))
            }
        }

        // A new refresh starts on the first resume and on every later one, each collecting the API
        // flow in the same scope.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                refreshPractice(coroutineScope)
            }
        })
    }

    override fun getPracticeDataFlow(): StateFlow<HomePracticeData?> {
        return practiceDataFlow
    }

    override fun start(coroutineScope: CoroutineScope) {
        refreshPractice(coroutineScope)
    }

    fun refreshPractice(scope: CoroutineScope) {
        scope.launch {
            requestState.emit(Request.Loading)
        }

        PracticeApi.service
            .getPracticeList()
            .onEach {
                when (it) {
                    is ApiResponse.Success -> {
                        val data = it.data
                        loggerWithTag.debug("refreshPractice success: $data")
                        practiceData.emit(data)
                        requestState.emit(Request.Success(data))
                        loggerWithTag.debug("saveCache")
                        // A failed cache write is only logged, because both flows already hold the
                        // new data.
                        try {
                            CacheStore.getCache(AccountServiceApi.getUserLogic().getUserId(), null)
                                .put("practice_entrance_list_cache", data.writeJson())
                        } catch (e: Exception) {
                            loggerWithTag.error(e, "saveCache failed")
                        }
                    }

                    else -> {}
                }
            }
            .onEach {
                // Errors leave practiceData as it was, so the last cached or fetched data stays
                // visible.
                when (it) {
                    is ApiResponse.Error -> {
                        loggerWithTag.error(it.exception, "refreshPractice failed")
                        requestState.emit(Request.Error(it.exception))
                    }

                    else -> {}
                }
            }
            .launchIn(scope)
    }

    override val bizTag: BizTag get() = logger
}
