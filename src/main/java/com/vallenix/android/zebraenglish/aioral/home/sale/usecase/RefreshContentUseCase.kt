/*
 * Holds the sale-tab content list in a state flow that starts from a preferences cache and is
 * refreshed from the sale API for the tab id in tabIdFlow. Each refresh call queues its callbacks
 * and restarts a single job on the main dispatcher, so a newer call cancels the older in-flight
 * request and the surviving request answers every queued callback. observeTabContent writes each
 * emitted list back to the cache and passes the cards' promotion infos to the timer helper. That
 * helper calls refresh with no callbacks.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.usecase

import com.vallenix.android.zebraenglish.aioral.home.sale.HomeSaleFragment
import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTabContent
import com.vallenix.android.zebraenglish.aioral.home.sale.api.SaleApi
import com.vallenix.android.zebraenglish.aioral.home.sale.data.AIOralSectionTemplate
import com.zebra.android.common.util.DeviceConstants
import com.zebra.android.network.retrofit.flow.FlowExtension.autoRetry
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AIOralTabContentListType
import unnamed.ApiResponse
import unnamed.JsonUtils
import unnamed.LoggerFactory
import unnamed.RefreshStopObserver
import unnamed.UserPreferences

class RefreshContentUseCase(
    private val tabIdFlow: StateFlow<Int?>,
    private val viewModelScope: CoroutineScope,
) : AIOralRefreshSource {
    // 从本地缓存恢复上次的内容，解析失败时为空列表
    private val tabContentState = MutableStateFlow<List<AIOralTabContent>>(
        try {
            // The `!!` throws when parsing yields null, and the catch turns that, like any parse
            // error, into an empty starting list.
            SaleApi.gson.fromJson<List<AIOralTabContent>>(
                UserPreferences.getValue("SaleStore.tab.content.list"),
                AIOralTabContentListType().type
            )!!
        } catch (_: Throwable) {
            emptyList()
        }
    )

    val tabContent = tabContentState.asStateFlow()

    private var refreshJob: Job? = null
    /**
     * Both refresh and performRefresh touch this list only from coroutines on
     * Dispatchers.Main.immediate, so it is not mutated from two threads at once.
     */
    private val pendingCallbacks = ArrayList<AIOralRefreshSource.RefreshCallbacks>()

    /* ======================
     * 对外唯一刷新入口
     * ====================== */
    override fun refresh(callbacks: AIOralRefreshSource.RefreshCallbacks?) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            callbacks?.let { pendingCallbacks.add(it) }

            LoggerFactory.getLogger().info("refresh called, current pendingCallbacks size=${pendingCallbacks.size}")

            // Cancelling drops the old request but keeps its callbacks queued for the new job.
            // Example: refresh(a) then refresh(b) before a's response gives one request, and both
            // a and b receive its result.
            refreshJob?.cancel()
            refreshJob = launch {
                performRefresh()
            }
        }
    }

    private suspend fun performRefresh() {
        // The id is read once when the job starts, so a later tab change needs another refresh.
        val tabId = tabIdFlow.value
        if (tabId == null) {
            LoggerFactory.getLogger().info("refresh failed, tabId is null")
            // The queue is copied and cleared before invoking, so a callback that calls refresh
            // again adds to an empty queue instead of the list being iterated.
            val callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()
            callbacks.forEach {
                // runCatching keeps a throwing callback from stopping the others, and null is
                // passed because there is no throwable in this case.
                runCatching { it.onFailure?.invoke(null) }
                    .onFailure { throwable ->
                        LoggerFactory.getLogger().error(throwable, "refresh failure-callback failed")
                    }
            }
            return

        }

        val result = requestTabContent(tabId)

        // The state is set before the callbacks run, so they and the tabContent collectors see the
        // same new list.
        result.onSuccess { list ->
            tabContentState.value = list

            val callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()

            LoggerFactory.getLogger().info("call pendingCallbacks onSuccess, size=${callbacks.size}")
            callbacks.forEach {
                runCatching { it.onSuccess?.invoke(list) }
                    .onFailure { throwable ->
                        LoggerFactory.getLogger().error(throwable, "refresh success-callback failed")
                    }
            }
        }

        result.onFailure { throwable ->
            val callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()

            LoggerFactory.getLogger().info("call pendingCallbacks onFailure, size=${callbacks.size}")
            callbacks.forEach {
                runCatching { it.onFailure?.invoke(throwable) }
                    .onFailure { callbackThrowable ->
                        LoggerFactory.getLogger().error(callbackThrowable, "refresh failure-callback failed")
                    }
            }
        }
    }

    /* ==========================================
     * 请求实现（挂起函数）
     * ========================================== */
    private suspend fun requestTabContent(tabId: Int): Result<List<AIOralTabContent>> =
        suspendCancellableCoroutine {
            // The flow is launched in viewModelScope, not the suspended coroutine, so only the
            // invokeOnCancellation below stops it when the refresh job is cancelled.
            val requestJob = SaleApi.service
                .getSaleTabData(
                    DeviceConstants.getDeviceType(),
                    listOf(tabId)
                )
                .autoRetry()
                .onEach { r ->
                    if (r is ApiResponse.Failure) {
                        LoggerFactory.getLogger().error(r.throwable, "refreshTabContent failed")
                        // The isActive check lets only the first Success or Failure resume the
                        // continuation, because a second resume would throw. Later emissions are
                        // only logged.
                        if (it.isActive) {
                            it.resume(Result.failure(r.throwable))
                        }
                    }
                }
                .onEach { r ->
                    if (r is ApiResponse.Success) {
                        LoggerFactory.getLogger().info(
                            "refreshTabContent success, list size: ${r.body.size}"
                        )
                        if (it.isActive) {
                            it.resume(Result.success(r.body))
                        }
                    }
                }
                .launchIn(viewModelScope)
            it.invokeOnCancellation { requestJob.cancel() }
        }

    /* ================================
     * 监听内容：写入缓存、重置促销定时刷新，
     * 并绑定 HomeSaleFragment 生命周期
     * ================================ */
    fun observeTabContent(fragment: HomeSaleFragment) {

        // The collection also receives the current value at once, so the cached list is rewritten
        // when observation starts.
        tabContent.onEach {
            UserPreferences.setValue(
                "SaleStore.tab.content.list",
                JsonUtils.toJson(it, AIOralTabContentListType())
            )
        }.launchIn(viewModelScope)

        // Example: two tab contents whose section templates hold 3 and 2 non-null cards give 5
        // promotion entries, one per card, in order.
        tabContent.onEach { list ->
            /* ===============================
             * 收集所有卡片的 promotionActivityInfos
             * =============================== */
            val promotionInfos = list
                .flatMap { it.data.orEmpty() }
                .mapNotNull { wrapper ->
                    wrapper?.body
                }
                .filterIsInstance<AIOralSectionTemplate>()
                .flatMap { it.cardList.orEmpty() }
                .filterNotNull()
                .map { card ->
                    card.promotionActivityInfos
                }

            /* ===============================
             * 用新内容重置促销信息定时刷新
             * =============================== */
            timerRefreshHelper.resetTimerWithNewContent(promotionInfos)
        }.launchIn(viewModelScope)

        // This observer is added each time observeTabContent is called, together with two more
        // collectors.
        fragment.lifecycle.addObserver(RefreshStopObserver(this))
    }

    /**
     * The helper's refresh passes no callbacks, so a timed refresh only updates the state and
     * answers any callbacks already queued.
     */
    val timerRefreshHelper = PromotionInfoTimerRefreshHelper(viewModelScope) {
        refresh(null)
    }
}
