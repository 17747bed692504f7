/*
 * Keeps the AI-oral learn data in a state flow and exposes three more flows. mutableState tracks
 * the first page, mutableEvaluation tracks follow-up pages, and mutableRecording mirrors hasMore.
 * loadData fetches the first page and suspends until the fetch is done. loadMore appends the next
 * page by cursor, and submitAnswer refreshes a single unit. Both launch in the scope set by
 * bindScope, which must be called first. reset returns every flow to its initial value.
 */
package com.zebra.android.ai.oral.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.zebra.android.ai.oral.mission.api.AiOralMissionApi
import com.zebra.android.ai.oral.mission.api.AiOralMissionApi.AiOralMissionService.AiOralLearnDataLoader.fetchLearnData
import com.zebra.android.ai.oral.mission.data.AiOralLearnData
import com.zebra.android.ai.oral.mission.data.AiOralRefreshedUnit
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import unnamed.ApiResponse
import unnamed.BizLoggable
import unnamed.IRefreshMissionUseCase

import unnamed.bizTag

/**
 * Loads the AI-oral learn data page by page, and refreshes single units in it.
 */
class RefreshMissionUseCase : IRefreshMissionUseCase, BizLoggable {

    override val bizTag = "RefreshMissionUseCase".bizTag

    /**
     * Set only by bindScope; calling loadMore or submitAnswer before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    /** The learn data: the first page with the pages loaded after it and the refreshed units. */
    val ketPracticeListFlow = MutableStateFlow<AiOralLearnData?>(null)
    /**
     * Exposed read-only, so callers can observe the data but only this class and its lambdas write
     * to ketPracticeListFlow.
     */
    override val learnData: StateFlow<AiOralLearnData?> = ketPracticeListFlow
    override val mutableState = MutableStateFlow<Request<AiOralLearnData>>(Request.INIT)
    override val mutableEvaluation = MutableStateFlow<Request<AiOralLearnData>>(Request.INIT)
    override val mutableRecording = MutableStateFlow(false)

    /**
     * The jobs started by loadMore and submitAnswer belong to this scope and end when it is
     * cancelled.
     */
    override fun bindScope(scope: CoroutineScope) {
        this.scope = scope
    }

    /** Loads the first page; returns when it has come or failed. */
    override suspend fun loadData() {
        // Loading is set before the request, so observers see the first page pending even if the
        // fetch fails at once.
        mutableState.value = Request.Loading
        flow { LearnDataCollectLambda(AiOralMissionApi.service.fetchLearnData(null), this@RefreshMissionUseCase)(this) }
            .collect {
                // Only Failure emissions are handled here; they move mutableState to Error and are
                // logged.
                if (it is ApiResponse.Failure) {
                    onRefreshMissionListFailed(it.exception)
                }
            }
    }

    /**
     * The list and the hasMore mirror are written before mutableState turns to Success, so anyone
     * who reacts to Success already finds the new data in place.
     */
    fun updateLearnData(data: AiOralLearnData) {
        ketPracticeListFlow.value = data
        mutableRecording.value = data.hasMore
        mutableState.value = Request.Success(data)
    }

    fun onRefreshMissionListFailed(throwable: Throwable) {
        bizLogger.error(throwable, "refreshMissionList failed")
        mutableState.value = Request.Error(throwable)
    }

    override fun loadMore() {
        val current = ketPracticeListFlow.value ?: return
        // Returns with no data, when the last page said there is no more, or while a follow-up
        // page is still loading, which keeps at most one page request in flight.
        if (!current.hasMore || mutableEvaluation.value == Request.Loading) {
            return
        }
        // Set synchronously before the launch, so a second call made right after this one already
        // finds Loading and returns.
        mutableEvaluation.value = Request.Loading
        scope.launch {
            AiOralMissionApi.service.fetchLearnData(current.cursor).collect {
                // A page counts only when the response is a Success that carries data; a Success
                // with null data is treated as an error.
                val page = (it as? ApiResponse.Success)?.value?.data
                if (page == null) {
                    // A Failure keeps its own exception; a Success with no data gets an
                    // IllegalStateException.
                    mutableEvaluation.value = Request.Error((it as? ApiResponse.Failure)?.exception ?: IllegalStateException("no learn data"))
                    return@collect
                }
                // Pages are appended to the latest value, falling back to the snapshot taken at
                // the start if the data was cleared meanwhile. For example, 4 shown units plus a
                // page of 3 give 7, with hasMore and cursor taken from the new page.
                val all = (ketPracticeListFlow.value ?: current).let { shown ->
                    shown.copy(unitMissionVOS = shown.unitMissionVOS.orEmpty() + page.unitMissionVOS.orEmpty(), hasMore = page.hasMore, cursor = page.cursor)
                }
                ketPracticeListFlow.value = all
                mutableRecording.value = all.hasMore
                mutableEvaluation.value = Request.Success(all)
            }
        }
    }

    /** Refreshes the unit [audioPath] (a unit's unique id) in the shown list. */
    override fun submitAnswer(audioPath: String) {
        // Runs in the bound scope without waiting; the result arrives only through the lambdas
        // below.
        scope.launch {
            val service = AiOralMissionApi.service
            // The refresh request uses the current account's user id together with the given unit
            // id. The inner flow is wrapped once more so that a second lambda can act on what it
            // emits.
            val logged = flow<ApiResponse<out Result<AiOralRefreshedUnit?>>> {
                RefreshSingleUnitErrorLambda(service.refreshByUnit(AccountServiceApi.userLogic.userId, audioPath), this@RefreshMissionUseCase)(this)
            }
            // The empty collect is what starts both flows; nothing is requested until it runs.
            @Suppress("UNCHECKED_CAST")
            flow { RefreshSingleUnitResultLambda(logged as kotlinx.coroutines.flow.Flow<ApiResponse<out Result<AiOralRefreshedUnit>>>, this@RefreshMissionUseCase, audioPath)(this) }
                .collect {}
        }
    }

    /**
     * After a reset, loadMore returns at once until new data has been loaded.
     */
    override fun reset() {
        ketPracticeListFlow.value = null
        mutableRecording.value = false
        mutableState.value = Request.INIT
        mutableEvaluation.value = Request.INIT
    }
}
