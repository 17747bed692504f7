/*
 * Shows the oral practice list as a full-screen Compose view backed by HomePracticeViewModel,
 * whose practice use case is started in onCreate. Taps in the view go to handleClickAction and
 * handleJumpUrl, and both send a logged-out user to login instead of acting. An embedded web app
 * stack gets back presses first. When a web app exits, the practice data is refreshed and the
 * tab's web app is preloaded again, which also happens on every resume.
 */
package com.vallenix.android.aioral.hd.activity

import android.os.Bundle

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.activity.portal.HomePageCurryTab
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.practice.view.hdPracticeView
import com.vallenix.android.zebraenglish.aioral.home.practice.viewmodel.HomePracticeViewModel
import com.vallenix.android.zebraenglish.aioral.home.usecase.HomePreloadWebAppUseCase
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.webapp.IWebAppStack
import com.zebra.android.ui.ZToast
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.webapp.WebAppServiceApi

import unnamed.ActivityLoadTracker
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.HomePageTabProvider
import unnamed.R
import unnamed.TaggedName
import unnamed.WebAppStackOwner

/**
 * 口语-练习
 */
class PracticeListActivity : ZBBaseActivity(), HomePageTabProvider, WebAppStackOwner, BizLoggable {

    override val bizTag: BizTag = TaggedName("PracticeListActivity")

    /**
     * The let block ignores LESSON, so homeTab is always HomePageTab.READING. This value selects
     * the preload key and is what getHomePageTab2 reports.
     */
    private val homeTab: HomePageTab = HomePageCurryTab.LESSON.let { HomePageTab.READING }

    /**
     * Created on first access and kept in this activity's viewModelStore, so the same instance
     * survives configuration changes. The factory knows only one initializer.
     */
    private val viewModel: HomePracticeViewModel by ViewModelLazy(
        HomePracticeViewModel::class,
        { viewModelStore },
        {
            InitializerViewModelFactoryBuilder().apply {
                addInitializer(HomePracticeViewModel::class) { HomePracticeViewModel() }
            }.build()
        },
        { defaultViewModelCreationExtras }
    )

    override val webAppStack: IWebAppStack =
        WebAppServiceApi.createWebAppStack(this@PracticeListActivity, -1).apply {
            // Runs after a web app in this stack exits, so the list is reloaded and the next web
            // app is preloaded again.
            registerWebAppExitListener(this@PracticeListActivity) {
                getHomePracticeViewModel().refreshPractice()
                preloadWebAppByTab()
            }
        }

    override fun onBackPressed() {
        // A true result means the web app stack handled the press, and the activity stays open.
        if (webAppStack.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun isFullScreen(): Boolean = true

    override fun isStatusBarLight(): Boolean = true

    override fun getHomePageTab2(): HomePageTab = homeTab

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate, so the timing ends with recordEnd in onResume and covers
        // creation up to the first resume.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)

        setContentView(
            ComposeView(this).apply {
                setBackgroundResource(R.color.home_background_color)
                // Disposes the composition when the view tree's lifecycle is destroyed, not on
                // detach.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    hdPracticeView(
                        uiState = getHomePracticeViewModel().state,
                        onRefresh = { getHomePracticeViewModel().refreshPractice() },
                        onClickBack = { onBackPressed() },
                        onClickAction = ::handleClickAction,
                        onTagClick = { entrance ->
                            entrance.tagJumpUrl?.takeIf { it.isNotEmpty() }?.let {
                                // A null or empty tagJumpUrl is ignored.
                                handleJumpUrl(it)
                            }
                        }
                    )
                }
            }
        )

        // 启动业务逻辑
        val homePracticeViewModel = getHomePracticeViewModel()
        // The use case gets the ViewModel's scope, so its coroutines are cancelled when the
        // ViewModel is cleared, not when this activity is recreated.
        homePracticeViewModel.practiceUseCase.init(this@PracticeListActivity, homePracticeViewModel.viewModelScope)
    }


    override fun onResume() {
        super.onResume()
        preloadWebAppByTab()
        ActivityLoadTracker.recordEnd(this)
    }

    fun preloadWebAppByTab() {
        // The key comes from tabWebAppKeys for homeTab. A null or empty URL skips the preload.
        var preloadUrl = WebAppServiceApi.webAppManager.getPreloadUrl(HomePreloadWebAppUseCase.tabWebAppKeys[homeTab])
        if (!preloadUrl.isNullOrEmpty()) {
            webAppStack.preloadWebApp(preloadUrl)
            BizLoggable.logger(this).log("preloadWebAppByTab url=$preloadUrl")
        }
    }

    private fun getHomePracticeViewModel(): HomePracticeViewModel = viewModel

    /**
     * 处理点击动作：1 弹出提示，2 页面跳转
     */
    private fun handleClickAction(clickAction: ClickAction) {
        // A logged-out user is sent to login and the action is dropped. It is not replayed after
        // login.
        if (!AccountServiceApi.userLogic.isLoggedIn) {
            BizAccountServiceApi.authLoginHelper.login(this@PracticeListActivity)
            return
        }
        // Only action types 1 and 2 are handled. Any other value does nothing.
        if (clickAction.actionType == 1) {
            clickAction.toastText?.let { ZToast.showWithDefaults(it) }
        } else if (clickAction.actionType == 2) {
            (clickAction.jumpUrl?.takeIf { it.isNotEmpty() })?.let {
                handleJumpUrl(it)
            }
        }
    }

    /**
     * 处理页面跳转
     */
    private fun handleJumpUrl(jumpUrl: String) {
        // Repeats the login check because onTagClick calls this method directly, without going
        // through handleClickAction.
        if (!AccountServiceApi.userLogic.isLoggedIn) {
            BizAccountServiceApi.authLoginHelper.login(this@PracticeListActivity)
            return
        }
        BizLoggable.logger(this).log("handleJumpUrl: $jumpUrl")
        ZebraActivityRouter.routeWithEmptyExtra(jumpUrl)
    }
}
