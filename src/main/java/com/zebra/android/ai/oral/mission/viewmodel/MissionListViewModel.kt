/*
 * Runs the mission list screen on top of two use cases: one loads and pages missions, evaluations
 * and recording state, and the other fetches upgrade info. The init block binds both to
 * viewModelScope. It then starts collectors that copy their flows into uiState, show load-failure
 * toasts, refresh after login, and decide whether to emit a service-offline dialog event.
 * refresh() runs both loads in parallel while isRefreshing is true, which blocks re-entry and
 * defers the offline check. refreshByMissionId chooses between a full refresh and a single-unit
 * refresh from the mission it finds.
 */
package com.zebra.android.ai.oral.mission.viewmodel

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.zebra.android.ai.oral.mission.data.ServiceOfflineNotice
import com.zebra.android.ai.oral.mission.usecase.MissionUpgradeUseCase
import com.zebra.android.ai.oral.mission.usecase.RefreshMissionUseCase
import com.zebra.android.ui.ZToast
import com.zebra.android.user.UserEventFlows
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AppInfo
import unnamed.BizLoggable
import unnamed.CacheStore
import unnamed.trackUrlWithDefaultTime
import unnamed.IMissionUpgradeUseCase
import unnamed.IRefreshMissionUseCase
import unnamed.MissionListUiState
import unnamed.OralAppChecker
import unnamed.StringResources
import unnamed.VersionComparator
import unnamed.bizTag
import unnamed.isUnitMissionEmpty

class MissionListViewModel(
    frogParams: Map<String, String>,
    private val missionUpgradeUseCase: IMissionUpgradeUseCase = MissionUpgradeUseCase(),
    private val refreshMissionUseCase: IRefreshMissionUseCase = RefreshMissionUseCase(),
) : ViewModel(), ViewModelEmitter, BizLoggable {
    companion object {
        /**
         * Preference flag that is set once the offline dialog event has been emitted; nothing here
         * resets it, so the event fires at most once while the stored value stays true.
         */
        private const val KEY_LAST_SHOW_SERVICE_OFFLINE_DIALOG = "ai_oral_service_offline_dialog_shown"
    }

    override val bizTag = "MissionListViewModel".bizTag

    val uiState = MissionListUiState()
    /**
     * Same object as uiState under a second name.
     */
    val state = uiState

    /**
     * True only while the refresh() coroutine runs.
     */
    private val isRefreshing = MutableStateFlow(false)
    /**
     * Has no replay or buffer, so an emit with no active collector is dropped rather than
     * delivered later.
     */
    private val offlineNoticeEvents = MutableSharedFlow<ServiceOfflineNotice>()
    val offlineNoticeFlow = offlineNoticeEvents.asSharedFlow()

    /** When the list was last shown, and how long it has been shown in all. */
    var resumeTime = 0L
    var visibleDuration = 0L

    private var startTimeMillis = 0L
    private var lastRefreshElapsed = 0L
    /**
     * Spread into the enter tracking call; each key maps to its value from frogParams.
     */
    private val frogParamPairs = frogParams.keys.map { it to frogParams[it] }.toTypedArray()

    init {
        startTimeMillis = SystemClock.elapsedRealtime()
        // Bound before the collectors start, so the use cases' work runs in viewModelScope and is
        // cancelled with it.
        refreshMissionUseCase.bindScope(viewModelScope)
        missionUpgradeUseCase.bindScope(viewModelScope)
        // combine waits until all four flows have emitted once, then rewrites all four uiState
        // fields on any later change.
        combine(
            refreshMissionUseCase.mutableState,
            refreshMissionUseCase.learnData,
            refreshMissionUseCase.mutableRecording,
            refreshMissionUseCase.mutableEvaluation
        ) { request, learnData, isRecording, evaluation ->
            uiState.request.value = request
            uiState.learnData.value = learnData
            uiState.isRecording.value = isRecording
            uiState.evaluation.value = evaluation
        }.launchIn(viewModelScope)

        combine(
            refreshMissionUseCase.learnData,
            missionUpgradeUseCase.uiState,
            isRefreshing
        ) { learnData, upgradeInfo, refreshing ->

            if (refreshing) {
                // Skipped mid-refresh; when isRefreshing returns to false this block runs again
                // with the final data.
                return@combine
            }
            val notice = learnData?.serviceOfflineNotice ?: return@combine
            if (!notice.isDialogType()) {
                return@combine
            }
            // Skips when comparing the installed versionName with minVersion gives a negative
            // result; a null upgradeInfo or minVersion yields 0, so the check passes.
            if (((upgradeInfo?.minVersion)?.let {
                    VersionComparator.compare(
                        AppInfo.getPackageInfo2().versionName,
                        it
                    )
                } ?: 0) < 0) {
                bizLogger.i("upgrade page is showing, skip service offline dialog")
                return@combine
            }
            if (CacheStore.prefs.getBoolean(KEY_LAST_SHOW_SERVICE_OFFLINE_DIALOG, false)) {
                bizLogger.i("service offline dialog already shown, skip")
                return@combine
            }
            bizLogger.i("emit show service offline dialog event")
            // Written before the emit is launched, so the dialog is not offered again even if no
            // collector receives the event.
            CacheStore.prefs.putBoolean(
                KEY_LAST_SHOW_SERVICE_OFFLINE_DIALOG,
                true
            )
            // Launched separately so this combine block does not wait for collectors of the event.
            viewModelScope.launch {
                offlineNoticeEvents.emit(notice)
            }
        }.launchIn(viewModelScope)

        combine(
            isRefreshing,
            missionUpgradeUseCase.uiState
        ) { refreshing, upgradeInfo ->
            uiState.isRefreshing.value = refreshing
            uiState.versionInfo.value = upgradeInfo
        }.launchIn(viewModelScope)

        // Logged-out users get no initial load; the loginFlow collector below triggers it instead.
        if (AccountServiceApi.userLogic.isLogin()) {
            refresh()
        }

        refreshMissionUseCase.mutableEvaluation
            .filterIsInstance<Request.Error>()
            .onEach {
                ZToast.showResourceText(StringResources.ai_oral_mission_list_load_failed)
            }
            .launchIn(viewModelScope)

        refreshMissionUseCase.mutableState.filterIsInstance<Request.Error>()
            .onEach {
                // Errors on mutableState toast only when the unit mission list is not empty.
                if (!refreshMissionUseCase.learnData.value.isUnitMissionEmpty()) {
                    ZToast.showResourceText(StringResources.ai_oral_mission_list_load_failed)
                }
            }.launchIn(viewModelScope)

        UserEventFlows.loginFlow.onEach {
            uiState.isLoggedIn.value = true
            bizLogger.i("refresh after login")
            // Waits 500 ms before refreshing; if a refresh is already running, this one is
            // dropped.
            delay(500)
            refresh()
        }.launchIn(viewModelScope)

        UserEventFlows.logoutFlow.onEach {
            uiState.isLoggedIn.value = false
            bizLogger.i("user logout")
        }.launchIn(viewModelScope)

        trackUrlWithDefaultTime(
            "/expose/OralLessonMissionList/enter",
            *frogParamPairs,
            "has_oral_app" to if (OralAppChecker.isAvailable()) 1 else 0
        )
    }

    /**
     * Refreshes mission data and upgrade info; a call made while a refresh is running is ignored.
     */
    fun refresh() {
        bizLogger.i("refresh")
        if (isRefreshing.value) {
            bizLogger.i("skip refresh")
            return
        }

        viewModelScope.launch {
            emit(isRefreshing, true)

            // Both loads start at once; the joins wait for each to finish before isRefreshing is
            // cleared.
            val refreshJob = async { refreshMissionUseCase.loadData() }
            val requestUpgradeJob = async { missionUpgradeUseCase.fetchData() }
            refreshJob.join()
            requestUpgradeJob.join()

            emit(isRefreshing, false)
        }
    }

    fun loadMore() = refreshMissionUseCase.loadMore()

    fun upgrade() = missionUpgradeUseCase.refresh()

    fun refreshByMissionId(lessonMissionId: Long) {
        bizLogger.i("refreshByMissionId: $lessonMissionId")

        // Ids of zero or below are rejected; for example, 0 logs a warning and returns.
        if (lessonMissionId <= 0) {
            bizLogger.w("invalid lessonMissionId: $lessonMissionId")
            return
        }

        val learnData = refreshMissionUseCase.learnData.value
        val missionPair = if (learnData == null) {
            bizLogger.w("learnData is null, skip findMissionUnit")
            null
        } else {
            // Lazy search that stops at the first unit whose findMissionUnit returns a unit and
            // mission pair.
            learnData.unitMissionVOS
                ?.asSequence()
                ?.mapNotNull { unit ->
                    unit.findMissionUnit(lessonMissionId)
                }
                ?.firstOrNull()
        }

        if (missionPair == null) {
            bizLogger.w("mission not found for lessonMissionId: $lessonMissionId")
            return
        }

        val (unit, mission) = missionPair
        bizLogger.i("found mission: ${mission.userMissionUniqId} in unit: ${unit.unitUniqId} refreshUnitList: ${mission.refreshUnitList}")

        // A mission with refreshUnitList set reloads the whole list; otherwise only its unit is
        // refreshed.
        if (mission.refreshUnitList) {
            refresh()
        } else {
            refreshUnit(unit.unitUniqId)
        }
    }

    fun refreshUnit(unitId: String?) {
        bizLogger.i("refreshUnit: ${unitId}")
        // A null id does nothing; otherwise the unit id is passed to submitAnswer.
        unitId ?: return
        refreshMissionUseCase.submitAnswer(unitId)
    }
}
