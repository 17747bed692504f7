/*
 * Shows a full-screen Compose list of KET practice units, driven by a KetPracticeViewModel. The
 * ViewModel comes from a factory on this activity's own ViewModelStore. KetPracticeView renders
 * its state and reports card clicks, card exposure, refresh, back and history taps back to the
 * activity. Card clicks and the history button check login first and start the login flow if the
 * user is logged out. Each click, card exposure and resume sends a tracking event. Load timing
 * starts at the top of onCreate and ends in onResume.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.aioral.home.ket.view.KetPracticeView
import com.vallenix.android.zebraenglish.aioral.home.ket.viewmodel.KetPracticeViewModel
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.ui.ZToast
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.service.account.AccountServiceApi
import unnamed.ActivityLoadTracker
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.TaggedName
import unnamed.trackUrlWithDefaultTime

/**
 * KET 练习列表 Activity
 */
@Route(path = "/bizHome/KetPracticeListActivity")
class KetPracticeListActivity : ZBBaseActivity(), BizLoggable {
    override val bizTag: BizTag = TaggedName("KetPracticeListActivity")

    /**
     * Created lazily on first access. The factory's single initializer builds KetPracticeViewModel
     * with no arguments, and scoping to viewModelStore keeps the same instance across
     * configuration changes.
     */
    private val ketPracticeViewModel: KetPracticeViewModel by ViewModelLazy(
        KetPracticeViewModel::class,
        { viewModelStore },
        {
            InitializerViewModelFactoryBuilder().apply {
                addInitializer(KetPracticeViewModel::class) { KetPracticeViewModel() }
            }.build()
        },
        { defaultViewModelCreationExtras }
    )

    override fun isFullScreen(): Boolean = true

    override fun isStatusBarLight(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate, so the measured load time includes base-class setup. The
        // matching recordEnd call is in onResume.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this).apply {
            setBackgroundResource(R.color.home_background_color)
            // The composition is disposed when the view tree's lifecycle owner, this activity, is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The callbacks read ketPracticeViewModel.state when they fire, so uses_left_num
                // is the current remaining count, or null while unitList is not loaded.
                // card_status is "locked" only when the tag is exactly "LOCKED"; any other tag,
                // including null, is tracked as unlocked.
                KetPracticeView(
                    uiState = ketPracticeViewModel.state,
                    onItemClick = { unit ->
                        if (AccountServiceApi.userLogic.isLogin()) {
                            // actionType 1 shows a toast and 2 routes to the jump URL. A null
                            // clickAction or any other type does nothing. The click event below is
                            // tracked whatever the login state or action.
                            when (unit.clickAction?.actionType) {
                                // Matching 1 means clickAction is non-null, so it is read here
                                // without a safe call. A null toastText shows nothing.
                                1 -> unit.clickAction.toastText?.let { ZToast.showWithDefaults(it) }
                                // A null or empty jumpUrl is ignored instead of being routed.
                                2 -> unit.clickAction.jumpUrl?.takeIf { it.isNotEmpty() }?.let {
                                    ZebraActivityRouter.routeWithEmptyExtra(it)
                                }
                            }
                        } else {
                            // When logged out, the card action is skipped and only login is
                            // started.
                            BizAccountServiceApi.authLoginHelper.login(this@KetPracticeListActivity)
                        }
                        trackUrlWithDefaultTime(
                            "/click/PracticeList/button",
                            "unit_id" to unit.unit,
                            "button_name" to "practice_card",
                            "card_status" to if (unit.tag == "LOCKED") "locked" else "unlocked",
                            "theme_type" to "KET_practice",
                            "uses_left_num" to ketPracticeViewModel.state.unitList?.remainPracticeTimes
                        )
                    },
                    onExposure = { unit ->
                        trackUrlWithDefaultTime(
                            "/expose/PracticeCard/enter",
                            "unit_id" to unit.unit,
                            "card_status" to if (unit.tag == "LOCKED") "locked" else "unlocked",
                            "theme_type" to "KET_practice",
                            "from_type" to "practice_list",
                            "uses_left_num" to ketPracticeViewModel.state.unitList?.remainPracticeTimes
                        )
                    },
                    onRefresh = {
                        ketPracticeViewModel.let { it.dataLoader.fetchUnitList(it.viewModelScope) }
                    },
                    onClickBack = { onBackPressed() },
                    onClickHistory = {
                        val historyRecordJumpUrl = ketPracticeViewModel.state.unitList?.historyRecordJumpUrl
                        if (AccountServiceApi.userLogic.isLogin()) {
                            // The history URL is read from the state before the login check. If it
                            // is null or empty, nothing opens even when logged in.
                            historyRecordJumpUrl
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { jumpUrl ->
                                    ZebraActivityRouter.routeWithEmptyExtra(jumpUrl)
                                }
                        } else {
                            BizAccountServiceApi.authLoginHelper.login(this@KetPracticeListActivity)
                        }
                        trackUrlWithDefaultTime(
                            "/click/PracticeList/button",
                            "button_name" to "history",
                            "theme_type" to "KET_practice"
                        )
                    }
                )
            }
        }
        setContentView(composeView)
        // 观察页面数据
        ketPracticeViewModel.let { it.dataLoader.observeUnitList(this, it.viewModelScope) }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from pages opened by routing or login.
        trackUrlWithDefaultTime(
            "/expose/PracticeList/enter",
            "theme_type" to "KET_practice"
        )
        // Runs on every onResume, not only the first one after onCreate.
        ActivityLoadTracker.recordEnd(this)
    }

}
