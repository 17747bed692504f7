/*
 * Shows the home page's mission tab as a Compose view backed by a fragment-scoped
 * HomeMissionViewModel. Broadcasts for a completed purchase or a finished live session trigger
 * view model refreshes. The composed alert host and mission list forward every user action to the
 * view model, the parent view model or click tracking. The view model is then bound to the view
 * lifecycle, and its red-dot flow is pushed into the parent's tab state. Each resume records a
 * page exposure.
 */
package com.vallenix.android.zebraenglish.aioral.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.mission.view.MissionAlertDialogHost
import com.vallenix.android.zebraenglish.aioral.home.mission.viewmodel.HomeMissionViewModel
import com.zebra.biz.account.BizAccountServiceApi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.LazyThreadSafetyMode
import unnamed.BizLoggable
import unnamed.BroadcastConfig
import unnamed.R
import unnamed.TaggedName
import unnamed.trackUrlWithDefaultTime

class HomeMissionFragment : HomeBaseTabFragment(), BizLoggable {

    override val bizTag: TaggedName = TaggedName("HomeMissionFragment")

    /**
     * Compared against parent tab clicks and tab states so that only events and state for this tab
     * are acted on.
     */
    val tab: HomePageTab = HomePageTab.MISSION

    // Fragment-scoped view model created through an explicit initializer factory
    val viewModel: HomeMissionViewModel by run {
        // Resolves to this fragment, so the view model lives in the fragment's own store rather
        // than the activity's, and it survives the fragment's view being destroyed and recreated.
        val ownerDelegate = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this@HomeMissionFragment }
        createViewModelLazy(
            HomeMissionViewModel::class,
            { ownerDelegate.value.viewModelStore },
            {
                (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            {
                InitializerViewModelFactoryBuilder().apply {
                    // The factory knows only this one class and ignores the creation extras,
                    // always building the view model with an empty map.
                    addInitializer(HomeMissionViewModel::class) { HomeMissionViewModel(emptyMap()) }
                }.build()
            }
        )
    }

    /**
     * Adds three actions to the inherited configuration, with this fragment as receiver, so that
     * onBroadcast below receives them.
     */
    override fun onCreateBroadcastConfig(): BroadcastConfig {
        return super.onCreateBroadcastConfig().apply {
            register("OralPurchaseSuccess", this@HomeMissionFragment)
            register("com.zebra.android.ai.oral.oral_live_exit", this@HomeMissionFragment)
            register("com.zebra.android.ai.oral.oral_live_enter", this@HomeMissionFragment)
        }
    }

    override fun onBroadcast(intent: Intent?) {
        when (intent?.action) {
            "OralPurchaseSuccess" -> {
                logger().info("oral purchase success, refresh data")
                // A purchase can change what the missions show, so the whole tab data is reloaded.
                viewModel.refresh()
            }

            "com.zebra.android.ai.oral.oral_live_exit" -> {
                // When the intent carries no mission id, -1 is used and is passed on to
                // refreshByMissionId unchanged.
                val missionId = intent.getLongExtra("oral_mission_id", -1).apply {
                    logger().info("oral live exit, missionId=$this")
                }
                viewModel.refreshByMissionId(missionId)
            }

            "com.zebra.android.ai.oral.oral_live_enter" -> {
                // Entering a live session only logs the id and triggers no refresh.
                val missionId = intent.getLongExtra("oral_mission_id", -1).apply {
                    logger().info("oral live enter, missionId=$this")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(
        requireContext()
    ).apply {
        setBackgroundResource(R.color.home_background_color)
        // Tears the composition down with the view lifecycle, matching the callbacks below that
        // act on viewLifecycleOwner.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The alert content comes from the view model's selected unit, and its confirm and
            // cancel handlers receive the view lifecycle.
            MissionAlertDialogHost(
                fragmentManager = childFragmentManager,
                alert = viewModel.uiStateRef.selectedUnit.value,
                onConfirm = {
                    viewModel.onAlertConfirm(viewLifecycleOwner.lifecycle)
                },
                onCancel = {
                    viewModel.onAlertCancel(viewLifecycleOwner.lifecycle)
                },
                onDismiss = viewModel::dismissMissionAlert
            )

            // scrollToTop keeps only clicks on this tab: a click on MISSION becomes Unit, while a
            // click on any other tab maps to null and is dropped by mapNotNull.
            HomeMissionView(
                uiState = viewModel.uiStateRef,
                scrollToTop = parentViewModel.tabClickEvents.mapNotNull { if (it == tab) Unit else null },
                onExposure = { selectedUnit, missionCard ->
                    viewModel.reportExposeEvent(selectedUnit, missionCard)
                },
                onClickMission = { selectedUnit, missionCard ->
                    viewModel.onClickMission(
                        viewLifecycleOwner.lifecycle,
                        selectedUnit,
                        missionCard,
                        "/click/StudyPage/button"
                    )
                },
                onClickSaleCard = { selectedUnit, saleCard ->
                    viewModel.onClickSaleCard(viewLifecycleOwner.lifecycle, selectedUnit, saleCard, "/click/StudyPage/button")
                },
                onClickStudyPlan = { selectedUnit ->
                    viewModel.onClickStudyPlan(viewLifecycleOwner.lifecycle, selectedUnit, "/click/StudyPage/button")
                },
                onClickLogin = {
                    BizAccountServiceApi.authLoginHelper.startAuthLogin(requireContext())
                    trackUrlWithDefaultTime("/click/StudyPage/button", "button_name" to "login")
                },
                onClickUpgrade = {
                    viewModel.logger().info("upgrade")
                    viewModel.missionUpgradeUseCase.refresh()
                    trackUrlWithDefaultTime(
                        "/click/UpdatePage/button",
                        "page_type" to "page",
                        "update_type" to "force",
                        "button_name" to "update"
                    )
                },
                onLoadMore = {
                    viewModel.logger().info("loadMore")
                    viewModel.refreshMissionUseCase.loadMore()
                },
                onRefresh = {
                    viewModel.refresh()
                },
                // The tab's button scrolls the list back to the top once it has left its first item.
                onScrollToTopChanged = { scrolled ->
                    parentViewModel.tabUiStatesFlow.update { states ->
                        states.map { state ->
                            if (state.tabInfo.homePageTab == tab) state.copy(showScrollToTop = scrolled) else state
                        }
                    }
                },
            )
        }

        // The binding uses the view lifecycle, not the fragment's, so it follows each view
        // recreation.
        viewModel.bindLifecycleOwner(viewLifecycleOwner)
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with the next onCreateView.
        viewModel.missionUnreadInfoUseCase.getRedPointFlow().onEach {
            // `it == true` turns both null and false into false, so the red dot shows only for an
            // explicit true.
            parentViewModel.updateTabState(tab, false, it == true)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to this tab records a new exposure each time.
        trackUrlWithDefaultTime("/expose/StudyPage/enter")
    }
}
