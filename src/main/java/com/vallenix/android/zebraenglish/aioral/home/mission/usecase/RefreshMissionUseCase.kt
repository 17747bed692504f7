/*
 * Keeps the signed-in user's AI oral mission list in state flows. A cached copy is read on init,
 * full refreshes and new-mission checks replace the list from the first page, loadMore appends the
 * next page using the stored cursor, and refreshSingleUnit patches one unit in place. Network
 * calls return Flows that are launched in the scope passed to init, so init must run before any
 * other method that uses that scope, or the lateinit property throws. Full refreshes and
 * single-unit refreshes write the result back to the per-user cache key that init reads.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.android.zebraenglish.aioral.home.mission.api.AiOralMissionApi
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralClickReport
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralRefreshedUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.zebra.android.common.util.DeviceUtils
import com.zebra.service.account.AccountServiceApi
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiResponse
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.CacheStore
import unnamed.JsonUtils
import unnamed.MissionUseCase
import unnamed.onError
import unnamed.onSuccessResult

class RefreshMissionUseCase : MissionUseCase, SharedFlowEmitter, BizLoggable {
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Paging position taken from the last applied response; loadMore sends it to fetch the
     * following page.
     */
    private var cursor: String? = null

    /**
     * Job of the running single-unit refresh; it is nulled on completion and cancelled by
     * refreshMissionList, so an in-flight unit patch is dropped once a full reload starts.
     */
    internal var refreshJob: Job? = null
    /**
     * Job of the running checkNewMission call, kept so overlapping checks are skipped.
     */
    private var checkJob: Job? = null

    override val bizTag = MissionBizTag()

    private val requestState = MutableStateFlow<Request<AiOralLearnData>>(Request.INIT)
    override val unitsFlow = requestState

    private val hasMoreState = MutableStateFlow(false)
    override val hasMoreFlow = hasMoreState

    internal val loadMoreState = MutableStateFlow<Request<AiOralLearnData>>(Request.INIT)
    override val loadingFlow = loadMoreState

    internal val learnData = MutableStateFlow<AiOralLearnData?>(null)
    override val learnDataFlow = learnData.asStateFlow()

    /**
     * Picks the pad or phone endpoint by device. The third argument is true when cursor is null or
     * empty, e.g. "" from refreshMissionList gives true, while a stored cursor "abc" gives false.
     */
    private fun fetchLearnData(cursor: String?): Flow<ApiResponse<Result<AiOralLearnData>>> {
        return if (DeviceUtils.isPad()) {
            AiOralMissionApi.service.getHDLearnData(
                AccountServiceApi.getUserLogic().userId,
                cursor,
                cursor.isNullOrEmpty()
            )
        } else {
            AiOralMissionApi.service.getPhoneLearnData(
                AccountServiceApi.getUserLogic().userId,
                cursor,
                cursor.isNullOrEmpty()
            )
        }
    }

    /**
     * Applies a first-page result by replacing learnData, publishing Success and resetting cursor
     * and hasMore from the response. It then serializes to cache; a cache failure is only logged,
     * so the in-memory update stands.
     */
    internal suspend fun onRefreshSuccess(data: AiOralLearnData) {
        logger().info("refreshMissionList success")
        learnData.value = data
        requestState.emitState(Request.Success(data))
        cursor = data.cursor
        hasMoreState.emitState(data.hasMore)

        logger().info("saveCache")
        try {
            CacheStore.getCache(AccountServiceApi.getUserLogic().userId, null)
                .put("user.mission.cache", data.writeJson())
        } catch (e: Exception) {
            logger().error(e, "saveCache failed")
        }
    }

    /**
     * Only the list state changes; learnData, cursor and hasMore keep their previous values.
     */
    internal suspend fun onRefreshError(e: Throwable) {
        logger().error(e, "refreshMissionList failed")
        requestState.emitState(Request.Error(e))
    }

    /**
     * Stores the scope used for every later launch and restores cached data when it parses. A
     * missing or unreadable cache is logged and leaves the state at INIT.
     */
    override fun init(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
        logger().info("readCache")
        runCatching {
            JsonUtils.fromJson(
                AiOralLearnData::class.java,
                CacheStore.getCache(AccountServiceApi.getUserLogic().userId, null)
                    .getString("user.mission.cache")
            )
        }.onFailure {
            logger().error(it, "readCache failed")
        }.getOrNull()?.let {
            coroutineScope.launch {
                learnData.value = it
                requestState.emitState(Request.Success(it))
                cursor = it.cursor
                hasMoreState.emitState(it.hasMore)
            }
        }
    }

    override fun loadMore() {
        // A page request already marked Loading causes this call to be ignored.
        if (loadMoreState.value is Request.Loading) {
            logger().info("skip loadMore")
            return
        }
        logger().info("loadMore cursor: $cursor")
        coroutineScope.launch {
            loadMoreState.emitState(Request.Loading)
        }
        // If learnData is still null when the page arrives, paging state returns to INIT and the
        // page is discarded, since there is no list to append to.
        fetchLearnData(cursor)
            .onSuccessResult { data ->
                // The appended list is a new object, so collectors of learnDataFlow see the change.
                val current = (learnData.value ?: run {
                    loadMoreState.emitState(Request.INIT)
                    return@onSuccessResult
                }).justAppend(data)
                learnData.value = current
                loadMoreState.emitState(Request.Success(current))
                // cursor and hasMore come from the merged result, so the next loadMore continues
                // after this page.
                cursor = current.cursor
                hasMoreState.emitState(current.hasMore)
            }
            .onError { e ->
                logger().error(e, "loadMore failed")
                loadMoreState.emitState(Request.Error(e))
            }
            .launchIn(coroutineScope)
    }

    class MissionBizTag : BizTag {
        override val tag = "RefreshMissionUseCase"
    }

    /**
     * A call made while refreshJob is active is dropped, not queued. On success,
     * upsetRefreshedUnit rebuilds learnData with the returned unit for unitUniqId, then the list
     * is republished and cached; if learnData is null, nothing is emitted and the cache write
     * stores null.
     */
    override fun refreshSingleUnit(unitCardType: Int, unitUniqId: String) {
        logger().info("refreshSingleUnit unitUniqId: $unitUniqId unitCardType: $unitCardType")
        if (refreshJob?.isActive == true) {
            logger().info("skip refreshSingleUnit, previous job is still active")
            return
        }
        refreshJob = AiOralMissionApi.service.refreshByUnit(
            AccountServiceApi.getUserLogic().userId,
            unitUniqId,
            unitCardType
        ).onSuccessResult { data: AiOralRefreshedUnit ->
            learnData.value = learnData.value?.upsetRefreshedUnit(unitUniqId, data)
            requestState.emitState(
                Request.Success(
                    learnData.value ?: return@onSuccessResult
                )
            )

            logger().info("saveCache")
            runCatching {
                CacheStore.getCache(AccountServiceApi.getUserLogic().userId, null)
                    .put("user.mission.cache", learnData.value?.writeJson())
            }.onFailure {
                logger().error(it, "saveCache failed")
            }
        }.onError { e ->
            logger().error(e, "refreshSingleUnit failed")
        }.onCompletion {
            // Clearing here lets the next refreshSingleUnit run whether the call succeeded, failed
            // or was cancelled.
            refreshJob = null
        }.launchIn(coroutineScope)
    }

    /**
     * The report is sent as a JSON body; success is ignored and failures are only logged.
     */
    override fun reportClick(unit: AiOralUnit, report: AiOralClickReport) {
        logger().info("reportClick unit: ${unit.unitUniqId}, report: $report")
        AiOralMissionApi.service.reportClick(
            AccountServiceApi.getUserLogic().userId,
            report.writeJson()
                .toRequestBody("application/json".toMediaTypeOrNull())
        ).onSuccessResult {
        }.onError { e ->
            logger().error(e, "reportClick failed")
        }.launchIn(coroutineScope)
    }

    /**
     * Skips if a full refresh is already Loading. Otherwise it cancels any unit refresh, marks
     * Loading and suspends the caller until the first-page request ends, with results applied by
     * onRefreshSuccess or onRefreshError.
     */
    override suspend fun refreshMissionList() {
        logger().info("refreshMissionList")
        if (requestState.value is Request.Loading) {
            logger().info("skip refreshMissionList")
            return
        }
        refreshJob?.cancel()
        requestState.emitState(Request.Loading)
        // Suspends until the refresh flow has completed
        suspendCancellableCoroutine<Unit> { continuation ->
            fetchLearnData("")
                .onSuccessResult { data ->
                    onRefreshSuccess(data)
                }
                .onError { e ->
                    onRefreshError(e)
                }
                .onCompletion {
                    // onCompletion runs after success and after error, so the caller is resumed in
                    // both cases.
                    continuation.resume(Unit)
                }
                .launchIn(coroutineScope)
        }
    }

    /**
     * Runs the same first-page fetch as refreshMissionList, but without setting Loading or
     * suspending, so the list is replaced quietly when data arrives.
     */
    override fun checkNewMission() {
        if (checkJob?.isActive == true) {
            logger().info("skip checkNewMission, previous job is still active")
            return
        }
        logger().info("checkNewMission")
        checkJob = fetchLearnData("")
            .onSuccessResult(::onRefreshSuccess)
            .onError(::onRefreshError)
            .onCompletion {
                checkJob = null
            }
            .launchIn(coroutineScope)
    }
}
