/*
 * Home screen activity for the HD variant, opened by router path, which renders Compose content
 * through a mission alert dialog host and HomeHDView. Each UI callback is wired to a view model
 * call, a route, a login step or a tracking event. A double back press within 2 seconds sends the
 * task to the background instead of finishing. Three broadcast actions are registered so purchase
 * and live-session events reach onBroadcast. Load timing starts before super.onCreate and ends in
 * onResume, so the measured span covers creation through the first resume.
 */
package com.vallenix.android.aioral.hd.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.vallenix.android.aioral.hd.viewmodel.HomeHDViewModel
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.mission.view.MissionAlertDialogHost
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.util.showToast
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.biz.home.support.HomeSupportServiceApi
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityLoadTracker
import unnamed.AppContext
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.BroadcastConfig
import unnamed.HomePageTabProvider
import unnamed.SplashCapable
import unnamed.TaggedName
import unnamed.trackUrlWithDefaultTime

@Route(path = "/bizHomeHD/homeHDActivity")
class HomeHDActivity : ZBBaseActivity(), HomePageTabProvider, BizLoggable, SplashCapable {

    /**
     * Set between a first back press and either a second press or the 2-second timeout; only
     * onBackPressed reads it.
     */
    private var exitPending: Boolean = false
    /**
     * Holds the running timeout coroutine so the next call to goingToExit can cancel it.
     */
    private var exitJob: Job? = null

    // A pending exit expires after 2 seconds unless back is pressed again.
    private fun goingToExit(pending: Boolean) {
        exitPending = pending
        // Cancelling first stops an older timer from clearing a newer flag: a first press at 0s
        // sets the flag and a timer for 2s, and a second press at 1.5s clears the flag and cancels
        // that timer.
        exitJob?.cancel()
        if (pending) {
            // The timer runs in lifecycleScope, so it stops when this activity is destroyed.
            exitJob = lifecycleScope.launch {
                delay(2000L)
                exitPending = false
            }
        }
    }

    override val bizTag: BizTag = TaggedName("HomeHDActivity")

    override fun isFullScreen() = true

    override fun isStatusBarLight() = true

    /**
     * Each action registered here needs a matching branch in onBroadcast; the enter action is only
     * logged there.
     */
    override fun onCreateBroadcastConfig(): BroadcastConfig {
        val config = super.onCreateBroadcastConfig()
        config.register("OralPurchaseSuccess", this)
        config.register("com.zebra.android.ai.oral.oral_live_exit", this)
        config.register("com.zebra.android.ai.oral.oral_live_enter", this)
        return config
    }

    /**
     * The factory builds the view model with an empty map; viewModels keeps the same instance
     * across configuration changes.
     */
    private val viewModel by viewModels<HomeHDViewModel> {
        viewModelFactory { initializer { HomeHDViewModel(emptyMap()) } }
    }

    override fun getHomePageTab2(): HomePageTab = HomePageTab.MISSION

    override fun onBackPressed() {
        // A second press within 2 seconds calls moveTaskToBack(true), which puts the task in the
        // background without finishing the activity, so the home screen keeps its state.
        if (exitPending) {
            goingToExit(false)
            moveTaskToBack(true)
        } else {
            // A first press arms the 2-second window and shows a toast with the app name, asking
            // for another press.
            goingToExit(true)
            showToast("再按一次退出${resources.getString(unnamed.R.string.app_name)}")
        }
    }

    override fun onBroadcast(intent: Intent?) {
        when (intent?.action) {
            "OralPurchaseSuccess" -> {
                BizLoggable.logger(this).info("oral purchase success, refresh data")
                viewModel.refresh()
            }
            "com.zebra.android.ai.oral.oral_live_exit" -> {
                // A missing extra yields -1, which is passed to refreshByMissionId unchanged.
                val missionId = intent.getLongExtra("oral_mission_id", -1)
                BizLoggable.logger(this).info("oral live exit, missionId=$missionId")
                viewModel.refreshByMissionId(missionId)
            }
            "com.zebra.android.ai.oral.oral_live_enter" -> {
                val missionId = intent.getLongExtra("oral_mission_id", -1)
                BizLoggable.logger(this).info("oral live enter, missionId=$missionId")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate so the measured load includes base-class setup; recordEnd
        // in onResume closes the span.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
        setContent {
            // The dialog host reads the selected unit from the shared UI state; confirm and cancel
            // pass the lifecycle so the view model can scope its work to it.
            MissionAlertDialogHost(
                supportFragmentManager,
                viewModel.uiStateRef.selectedUnit.value,
                { viewModel.onAlertConfirm(lifecycle) },
                { viewModel.onAlertCancel(lifecycle) },
                viewModel::dismissMissionAlert,
            )

            HomeHDView(
                viewModel.uiStateRef,
                viewModel.hdTopBannerUseCase.topBannerFlow().collectAsState(),
                {
                    val context = AppContext.getApplication()
                    ARouter.getInstance().build("/bizHomeHD/MiscActivity").navigation(context)
                    trackUrlWithDefaultTime(
                        "/click/HomePage/button",
                        "button_name" to "mine"
                    )
                },
                { banner ->
                    val needLogin = banner.needLogin == true
                    // needLogin is nullable, and the == true check treats null as false. Logged-in
                    // users, and banners that do not need login, go straight to jumpUrl; otherwise
                    // only the login result is logged and the banner is not routed.
                    if (needLogin && !AccountServiceApi.userLogic.isLoggedIn()) {
                        // Launched in this activity's lifecycle scope, so the wait is cancelled
                        // when this activity instance is destroyed.
                        lifecycleScope.launch {
                            val result = BizAccountServiceApi.authLoginHelper.awaitAuthLogin(
                                this@HomeHDActivity,
                                -1,
                                false,
                                false,
                                true,
                                "",
                            )
                            BizLoggable.logger(this@HomeHDActivity).info("login success : $result")
                        }
                    } else {
                        ZebraActivityRouter.routeWithEmptyExtra(banner.jumpUrl)
                    }
                    // The click is tracked in both branches and fires before any login finishes.
                    trackUrlWithDefaultTime(
                        "/click/HomePage/button",
                        "button_name" to banner.frogTopBannerValue
                    )
                },
                {
                    BizAccountServiceApi.authLoginHelper.startAuthLogin(this)
                    trackUrlWithDefaultTime(
                        "/click/HomePage/button",
                        "button_name" to "login"
                    )
                },
                { unit, userMission ->
                    viewModel.onClickMission(lifecycle, unit, userMission, "/click/HomePage/button")
                },
                { unit, saleCard ->
                    if (saleCard != null) viewModel.onClickSaleCard(lifecycle, unit, saleCard, "/click/HomePage/button")
                },
                {
                    viewModel.onClickStudyPlan(lifecycle, it, "/click/HomePage/button")
                },
                {
                    BizLoggable.logger(viewModel).info("upgrade")
                    viewModel.missionUpgradeUseCase.refresh()
                    trackUrlWithDefaultTime(
                        "/click/UpdatePage/button",
                        "page_type" to "page",
                        "update_type" to "force",
                        "button_name" to "update"
                    )
                },
                {
                    viewModel.refresh()
                },
                {
                    BizLoggable.logger(viewModel).info("loadMore")
                    viewModel.refreshMissionUseCase.loadMore()
                },
                { unit, mission ->
                    viewModel.reportExposeEvent(unit, mission)
                },
                { banner ->
                    trackUrlWithDefaultTime(
                        "/expose/HomePageRightBanner/enter",
                        "page_url" to banner.jumpUrl,
                        "content_type" to banner.frogTopBannerValue
                    )
                }
            )
        }
        viewModel.bindLifecycleOwner(this)
    }

    /**
     * Runs on every return to the foreground, so the dialog helper, the pending-uri check and the
     * expose event all fire each time, not only once.
     */
    override fun onResume() {
        super.onResume()
        BizAccountServiceApi.authLoginHelper.clearAuthLogin()
        HomeSupportServiceApi.appLinkManager.hasPendingUri()
        HomeSupportServiceApi.homeDialogHelper.show()
        trackUrlWithDefaultTime("/expose/HomePage/enter")
        // The first resume pairs with recordStart in onCreate; later resumes call recordEnd again.
        ActivityLoadTracker.recordEnd(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs both when focus is gained and when it is lost, passing hasFocus through;
        // viewModelScope keeps the check alive across configuration changes of this activity.
        viewModel.redeemCodeUseCase.checkClipboardForRedeemCode(viewModel.viewModelScope, hasFocus)
    }
}
