/*
 * Drives the AI oral mission home list: flows from the refresh, upgrade, login and unread use
 * cases are copied into one shared AiOralLearnState, and clicks on missions, sale cards and study
 * plans become routing, tracking and later refreshes. refresh runs the list load and the upgrade
 * load in parallel, with isRefreshing keeping a second run from starting. A mission click either
 * opens the mission at once or stages it in pendingMission and publishes its alert through
 * selectedUnit, and the alert handlers then consume it. After a successful route, a one-shot
 * lifecycle observer waits for a pause and a later resume, then refreshes the whole list or one
 * unit. bindLifecycleOwner must be called with the host owner so login state and resume checks
 * start, and it also does the first refresh.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.viewmodel

import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.aioral.home.misc.usecase.LoginStateUseCase
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralClickReport
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralVersionInfo
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.mission.usecase.InstructionGuideState
import com.vallenix.android.zebraenglish.aioral.home.mission.usecase.MissionUnreadInfoUseCase
import com.vallenix.android.zebraenglish.aioral.home.mission.usecase.MissionUpgradeUseCase
import com.vallenix.android.zebraenglish.aioral.home.mission.usecase.RefreshMissionUseCase
import com.vallenix.android.zebraenglish.aioral.home.mission.usecase.SupportedUrlChecker
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.ui.ZToast
import com.zebra.service.account.AccountServiceApi

import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import unnamed.AiOralLearnState
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.LearnDataUtils
import unnamed.LoginStateProvider
import unnamed.MissionUseCase
import unnamed.ScopedStateViewModel
import unnamed.UnreadInfoProvider
import unnamed.StringResourceIds
import unnamed.TaggedName
import unnamed.trackUrlWithDefaultTime

/**
 * frogParams are copied once into frogParamArray and appended to every tracking call; each use
 * case has a default, so callers pass only the ones they replace.
 */
open class HomeMissionViewModel(
    frogParams: Map<String, String>,
    val missionUpgradeUseCase: ScopedStateViewModel = MissionUpgradeUseCase(),
    val refreshMissionUseCase: MissionUseCase = RefreshMissionUseCase(),
    private val loginStateUseCase: LoginStateProvider = LoginStateUseCase(),
    val missionUnreadInfoUseCase: UnreadInfoProvider = MissionUnreadInfoUseCase(),
    final override val bizTag: BizTag = TaggedName("HomeMissionViewModel"),
) : ViewModel(), ViewModelEmitter, BizLoggable {

    /**
     * Set by a route observer when the page pauses after a mission or sale card is opened, and
     * cleared when the page resumes; while it is set, the observer in bindLifecycleOwner skips
     * checkNewMission.
     */
    private var paused: Boolean = false
    /**
     * Unit and mission whose alert is staged; while it is non-null onClickMission ignores every
     * click, and the alert handlers read it and clear it.
     */
    private var pendingMission: Pair<AiOralUnit, AiOralUserMission>? = null
    private val uiState = AiOralLearnState()
    val uiStateRef: AiOralLearnState get() = uiState
    /**
     * True from the start of a combined load until both parts finish; refresh returns early while
     * it is set, and the second combine mirrors it into uiState.
     */
    private val isRefreshing = MutableStateFlow(false)
    private val alertUseCase = SupportedUrlChecker(null)
    private val instructionGuideUseCase = InstructionGuideState(0)
    /**
     * Held as an array of pairs so it can be spread into the vararg parameters of
     * trackUrlWithDefaultTime.
     */
    private val frogParamArray = frogParams.map { it.toPair() }.toTypedArray()

    init {
        // Both use cases get viewModelScope before their flows are combined, so their work ends
        // when the view model is cleared.
        refreshMissionUseCase.init(viewModelScope)
        missionUpgradeUseCase.bindScope(viewModelScope)
        // combine emits only once all four flows have a value, then copies the latest of each into
        // uiState; the returned uiState is not used further, and launchIn only keeps the
        // collection alive.
        combine(
            refreshMissionUseCase.unitsFlow,
            refreshMissionUseCase.learnDataFlow,
            refreshMissionUseCase.hasMoreFlow,
            refreshMissionUseCase.loadingFlow,
        ) { requestUnits, learnData, hasMore, loadState ->
            uiState.learnRequest.value = requestUnits
            uiState.learnData.value = learnData
            uiState.isLoading.value = hasMore
            uiState.versionRequest.value = loadState
            uiState
        }.launchIn(viewModelScope)

        // A change of user key or of the logged-in flag means any staged alert mission belongs to
        // the previous account, so it is dropped before the new state is stored in pageState.
        loginStateUseCase.getLoginState().onEach {
            if (uiState.getLoginState().userKey != it.userKey || uiState.getLoginState().isLoggedIn != it.isLoggedIn) {
                pendingMission = null
                uiState.selectedUnit.value = null
            }
            uiState.pageState.value = it
        }.launchIn(viewModelScope)

        combine(
            isRefreshing,
            missionUpgradeUseCase.stateFlow,
        ) { refreshing, missionUpgradeState ->
            uiState.isRefreshing.value = refreshing
            uiState.versionInfo.value = missionUpgradeState as AiOralVersionInfo?
            uiState
        }.launchIn(viewModelScope)

        // Every error from the loading flow shows a toast, while a units error toasts only when no
        // learn data is held, so a failed reload over a list that is already shown stays silent.
        refreshMissionUseCase.loadingFlow.filterIsInstance<Request.Error>().onEach {
            ZToast.showResourceText(StringResourceIds.ai_oral_mission_list_load_failed)
        }.launchIn(viewModelScope)
        refreshMissionUseCase.unitsFlow.filterIsInstance<Request.Error>().onEach {
            if (!LearnDataUtils.hasData(refreshMissionUseCase.learnDataFlow.value)) {
                ZToast.showResourceText(StringResourceIds.ai_oral_mission_list_load_failed)
            }
        }.launchIn(viewModelScope)
        // drop(1) skips the first login value and distinctUntilChanged ignores repeats, so only a
        // real switch gets through; a switch to logged in waits 500 ms and then calls refresh, and
        // a logout does nothing here.
        loginStateUseCase.getLoginState().map { it.isLoggedIn }.drop(1).distinctUntilChanged().onEach {
            BizLoggable.logger(this).debug("login state changed: $it")
            if (it) {
                delay(500)
                refresh()
            }
        }.launchIn(viewModelScope)
    }

    final override suspend fun <T> emit(flow: SharedFlow<T>, value: T) = SharedFlowEmitter.FlowEmitters.emitShared(flow, value)

    @CallSuper
    open fun refresh() {
        // The login check comes first, so a logged-out user neither starts a load nor refreshes
        // unread info.
        if (!AccountServiceApi.userLogic.isLoggedIn) {
            BizLoggable.logger(this).debug("not login, skip refresh")
            return
        }

        BizLoggable.logger(this).debug("refresh")
        if (isRefreshing.value) {
            BizLoggable.logger(this).debug("skip refresh")
            return
        }

        // Both loads start as async children and are joined one after the other, so isRefreshing
        // goes back to false only when both have finished.
        viewModelScope.launch {
            isRefreshing.value = true
            val async1 = async { refreshMissionUseCase.refreshMissionList() }
            val async2 = async { missionUpgradeUseCase.loadData() }
            async1.join()
            async2.join()
            isRefreshing.value = false
        }
        // Unread info is refreshed outside the guarded coroutine, once for each refresh call that
        // passes both checks.
        missionUnreadInfoUseCase.refreshUnreadInfo(viewModelScope)
    }

    /**
     * Ids of zero or below are rejected. Units are scanned in order, skipping null units and null
     * missions, and the first unit holding a mission with this id wins; for units A{5} and B{7},
     * id 7 gives (B, mission 7). The mission's refreshUnitList flag then chooses a full refresh or
     * a refresh of that one unit.
     */
    fun refreshByMissionId(lessonMissionId: Long) {
        BizLoggable.logger(this).debug("refreshByMissionId: $lessonMissionId")
        if (lessonMissionId <= 0) {
            BizLoggable.logger(this).warn("invalid lessonMissionId: $lessonMissionId")
            return
        }

        val learnData = refreshMissionUseCase.learnDataFlow.value
        // The run block returns from the function when learn data is null or no mission matches,
        // so the destructuring only ever sees a pair.
        val (unit, mission) = (if (learnData == null) {
            BizLoggable.logger(this).warn("learnData is null, skip findMissionUnit")
            null
        } else {
            learnData.unitVoList
                ?.asSequence()
                ?.mapNotNull { unit ->
                    if (unit == null) return@mapNotNull null
                    unit.userMissionVOS
                        ?.firstOrNull { it != null && it.lessonMissionId == lessonMissionId }
                        ?.let { unit to it }
                }
                ?.firstOrNull()
        }) ?: run {
            BizLoggable.logger(this).warn("mission not found for lessonMissionId: $lessonMissionId")
            return
        }

        BizLoggable.logger(this).debug(
            "found mission: ${mission.userMissionUniqId} in unit: ${unit.unitUniqId} refreshUnitList: ${mission.refreshUnitList}"
        )

        if (mission.refreshUnitList) {
            refresh()
        } else {
            refreshUnit(unit.unitCardType, unit.unitUniqId)
        }
    }

    fun refreshUnit(type: Int, unitUniqId: String?) {
        BizLoggable.logger(this).debug("refreshUnit: $unitUniqId $type")
        // A unit without an id cannot be refreshed, so the call ends here.
        unitUniqId ?: return
        refreshMissionUseCase.refreshSingleUnit(type, unitUniqId)
    }

    fun reportMissionClick(mission: AiOralUserMission, trackUrl: String) {
        // Pairs go in the order frog params, then the mission's frog data with null keys turned
        // into "", then button_name; pairs with the same key are all passed, and 3 is only the
        // list's starting capacity.
        trackUrlWithDefaultTime(trackUrl, *buildList(3) {
            addAll(frogParamArray)
            addAll((mission.userMissionFrogData ?: emptyMap()).map { (key, value) ->
                (key ?: "") to value
            }.toTypedArray())
            add("button_name" to "mission_card")
        }.toTypedArray())
    }

    @CallSuper
    open fun bindLifecycleOwner(owner: LifecycleOwner) {
        // Login state and unread refreshes are tied to the owner here, so none of them start until
        // this method is called.
        loginStateUseCase.init(owner, viewModelScope)
        missionUnreadInfoUseCase.refreshOnResume(owner, viewModelScope)

        // Observers get onResume in the order they were added, so this one runs before any mission
        // or sale card observer added later clears paused. A missing list is loaded again; while
        // paused is set, a shown list is not checked here, the returning observer refreshes it.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (!LearnDataUtils.hasData(uiStateRef.getLearnData())) {
                    refresh()
                } else if (!paused) {
                    refreshMissionUseCase.checkNewMission()
                }
            }

        })

        // The first load of the list runs here, at binding time.
        refresh()
    }

    fun onClickSaleCard(lifecycle: Lifecycle, unit: AiOralUnit, saleCard: AiOralSaleCard, trackUrl: String) {
        BizLoggable.logger(this).debug("onClickSaleCard: unit:${unit.unitUniqId}, saleCard:$saleCard")
        // The return observer is added only when routing reports success; the click report and
        // tracking below run either way.
        if (ZebraActivityRouter.routeWithEmptyExtra(saleCard.materialInfo?.materialInfo?.materialBody?.webUrl)) {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                // A lifecycle already in RESUMED calls onResume as soon as an observer is added,
                // so pausedOnce keeps that first call from acting; only a resume after a pause
                // counts as coming back from the opened page.
                var pausedOnce = false

                override fun onPause(owner: LifecycleOwner) {
                    pausedOnce = true
                    paused = true
                }

                override fun onResume(owner: LifecycleOwner) {
                    if (pausedOnce) {
                        // Removing itself makes the observer one-shot, and clearing paused lets
                        // the observer in bindLifecycleOwner check for new missions again on later
                        // resumes.
                        lifecycle.removeObserver(this)
                        paused = false
                        if (saleCard.refreshUnitList) {
                            refresh()
                        } else {
                            refreshUnit(unit.unitCardType, unit.unitUniqId)
                        }
                    }
                }

            })
        }

        refreshMissionUseCase.reportClick(unit, AiOralClickReport(
            unitUniqId = unit.unitUniqId,
            businessType = unit.businessType,
            unitCardType = unit.unitCardType,
        ))
        // The sale card's web url is sent as page_url and is null when any link in the material
        // chain is missing.
        trackUrlWithDefaultTime(
            trackUrl,
            "page_url" to saleCard.materialInfo?.materialInfo?.materialBody?.webUrl,
            "button_name" to "product_card",
            *frogParamArray
        )
    }

    /**
     * The route result is not checked here, and no return observer is added, so coming back from a
     * study plan does not refresh anything by itself. Tracking gets the frog params, then the
     * unit's extra map with null keys sent as "".
     */
    fun onClickStudyPlan(lifecycle: Lifecycle, unit: AiOralUnit, trackUrl: String) {
        BizLoggable.logger(this).debug("onClickStudyPlan: unit:${unit.unitUniqId}")
        ZebraActivityRouter.routeWithEmptyExtra(unit.jumpUrl)
        trackUrlWithDefaultTime(
            trackUrl,
            *buildList(2) {
                addAll(frogParamArray)
                addAll((unit.extraMap ?: emptyMap()).map { (key, value) ->
                    (key ?: "") to value
                }.toTypedArray())
            }.toTypedArray()
        )
    }

    fun reportExposeEvent(unit: AiOralUnit, mission: AiOralUserMission?) {
        // Only card types 1 and 2 are reported: type 1 sends a MissionCard exposure with the
        // mission's frog data (none when mission is null), type 2 sends a ProductCard exposure
        // with the first sale card's url, and any other type sends nothing.
        when (unit.unitCardType) {
            1 -> trackUrlWithDefaultTime(
                url = "/expose/MissionCard/enter",
                *buildList(2) {
                    addAll(frogParamArray)
                    addAll((mission?.userMissionFrogData ?: emptyMap()).map { it.key.orEmpty() to it.value })
                }.toTypedArray()
            )

            2 -> trackUrlWithDefaultTime(
                url = "/expose/ProductCard/enter",
                *buildList(2) {
                    val card = unit.userSaleCardVOList?.firstOrNull()
                    add("page_url" to card?.materialInfo?.materialInfo?.materialBody?.webUrl)
                    addAll(frogParamArray)
                }.toTypedArray()
            )
        }
    }

    /**
     * Toast, jump and alert are checked in that order and the first that holds wins; if none
     * holds, the click does nothing.
     */
    fun onClickMission(lifecycle: Lifecycle, unit: AiOralUnit, mission: AiOralUserMission, trackUrl: String) {
        BizLoggable.logger(this).debug("onClickMission: unit:${unit.unitUniqId}, mission:${mission}")
        if (pendingMission != null) {
            return
        }
        if (mission.getShouldToast()) {
            ZToast.showToast(mission.toastText, duration = 1000)
        } else if (mission.getShouldJump()) {
            openMission(lifecycle, unit, mission, mission.jumpUrl)
            reportMissionClick(mission, trackUrl)
        } else if (mission.getShouldAlert()) {
            val alert = mission.alert
            // Once the instruction guide has been marked as clicked, its alert is skipped and the
            // mission opens straight at its cancel url.
            if (alert?.bizType == "instructionGuide" && instructionGuideUseCase.hasClickedInstructionGuide()) {
                openMission(lifecycle, unit, mission, alert?.cancelUrl)
                reportMissionClick(mission, trackUrl)
                return
            }
            // the alert needs a title or message, both button texts and a supported confirm url
            if (alert != null &&
                (!alert.title.isNullOrBlank() || !alert.message.isNullOrBlank()) &&
                !alert.confirmText.isNullOrBlank() &&
                !alert.cancelText.isNullOrBlank() &&
                alertUseCase.isSupportedUrl(alert.confirmUrl)
            ) {
                // Both the pair and the alert are set together, and every alert handler clears
                // both together, so they stay in step.
                pendingMission = unit to mission
                uiState.selectedUnit.value = alert
                reportMissionClick(mission, trackUrl)
            } else {
                ZToast.showResourceText(StringResourceIds.ai_oral_mission_open_failed)
            }
        }
    }

    /**
     * The url must pass isSupportedUrl, and a routing exception is logged and counted as false
     * through getOrDefault. Only a successful route adds the return observer and returns; an
     * unsupported url, a false result or a thrown exception all end in the failure toast.
     */
    fun openMission(lifecycle: Lifecycle, unit: AiOralUnit, mission: AiOralUserMission, url: String?) {
        if (alertUseCase.isSupportedUrl(url)) {
            val result = runCatching {
                ZebraActivityRouter.routeWithEmptyExtra(url)
            }
            result.exceptionOrNull()?.let {
                BizLoggable.logger(this).error(it, "open mission failed")
            }
            if (result.getOrDefault(false)) {
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                    var pausedOnce = false

                    override fun onPause(owner: LifecycleOwner) {
                        pausedOnce = true
                        paused = true
                    }

                    override fun onResume(owner: LifecycleOwner) {
                        if (pausedOnce) {
                            lifecycle.removeObserver(this)
                            paused = false
                            if (mission.refreshUnitList) {
                                refresh()
                            } else {
                                refreshUnit(unit.unitCardType, unit.unitUniqId)
                            }
                        }
                    }

                })
                return
            }
        }
        ZToast.showResourceText(StringResourceIds.ai_oral_mission_open_failed)
    }

    /** The alert closed without a button: the mission stays unopened. */
    fun dismissMissionAlert() {
        pendingMission = null
        uiState.selectedUnit.value = null
    }

    fun onAlertCancel(lifecycle: Lifecycle) {
        // When nothing is staged there is nothing to open, so the call ends here.
        val (unit, mission) = pendingMission ?: return
        if (mission.alert?.bizType == "instructionGuide") {
            // Marking the guide as clicked makes later clicks on an instructionGuide mission skip
            // the alert.
            instructionGuideUseCase.markInstructionGuideClicked()
        }
        val url = mission.alert?.cancelUrl
        // pendingMission is cleared before openMission, so clicks are accepted again even if
        // opening fails.
        pendingMission = null
        uiState.selectedUnit.value = null
        openMission(lifecycle, unit, mission, url)
    }

    fun onAlertConfirm(lifecycle: Lifecycle) {
        // The confirm url already passed isSupportedUrl when the alert was staged, and openMission
        // checks it again before routing.
        val (unit, mission) = pendingMission ?: return
        if (mission.alert?.bizType == "instructionGuide") {
            instructionGuideUseCase.markInstructionGuideClicked()
        }
        val url = mission.alert?.confirmUrl
        pendingMission = null
        uiState.selectedUnit.value = null
        openMission(lifecycle, unit, mission, url)
    }

}
