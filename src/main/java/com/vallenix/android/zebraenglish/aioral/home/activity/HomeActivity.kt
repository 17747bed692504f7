/*
 * Hosts the home screen: a full-screen activity whose content is a HomeWrapperFragment looked up
 * by tag, with a web app stack layered over it. Every resume, and every exit from a web app, runs
 * refreshHomeData, which rebuilds the pager and then triggers the account, app-link, dialog,
 * splash and preload checks. Practice tab visibility from PracticeTabConfigManager is saved into
 * the instance state and restored before super.onCreate, and a collector rebuilds the pager
 * whenever that config changes while the activity is started. Back presses go to the web app stack
 * first, then to a two-press exit.
 */
package com.vallenix.android.zebraenglish.aioral.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.account.practice.PracticeTabConfigManager
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.activity.portal.shouldShowTab
import com.vallenix.android.zebraenglish.aioral.home.fragment.HomeWrapperFragment
import com.vallenix.android.zebraenglish.aioral.home.viewmodel.HomeViewModel
import com.vallenix.android.zebraenglish.home.databinding.ActivityHomeBinding
import com.vallenix.android.zebraenglish.util.showToast
import com.vallenix.android.zebraenglish.util.ui.NotchCompatUtils
import com.vallenix.android.zebraenglish.webapp.IWebAppStack
import com.zebra.android.common.util.NotifySettingHelper
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.biz.home.support.HomeSupportServiceApi
import com.zebra.biz.splash.SplashServiceApi
import com.zebra.service.webapp.WebAppServiceApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import unnamed.ActivityTraceRecorder
import unnamed.Clocks
import unnamed.HomePageTabProvider
import unnamed.PracticeTabIdentity
import unnamed.PracticeTabState
import unnamed.R
import unnamed.SplashCapable
import unnamed.WebAppStackOwner

@Route(path = "/home/homeActivity")
class HomeActivity : ZBBaseActivity(), HomePageTabProvider, WebAppStackOwner, SplashCapable {

    /**
     * Lazy because property initializers run before the activity is attached, when layoutInflater
     * is not yet usable; the first access is setContentView in onCreate.
     */
    private val bindingLazy = lazy { ActivityHomeBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity's viewModelStore through a factory with a single initializer that
     * calls HomeViewModel() with no arguments; the first access to value creates it, and later
     * accesses return the same instance.
     */
    private val viewModelLazy = ViewModelLazy(
        HomeViewModel::class,
        { viewModelStore },
        {
            InitializerViewModelFactoryBuilder().apply {
                addInitializer(HomeViewModel::class) { HomeViewModel() }
            }.build()
        },
        { defaultViewModelCreationExtras }
    )
    /**
     * Built during construction, but the callbacks touch the view model only when they fire:
     * entering a web app releases the preloaded one, and leaving one re-runs the full refresh as
     * if the screen had resumed.
     */
    override val webAppStack: IWebAppStack =
        WebAppServiceApi.createWebAppStack(this, webAppId = -1).also { stack ->
            stack.onWebAppEnter = {
                viewModelLazy.value.homePreloadWebAppUseCase.releasePreloadWebApp()
            }
            stack.onWebAppExit = {
                refreshHomeData()
            }
        }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarLight(): Boolean {
        return true
    }

    /**
     * Falls back to LESSON when the wrapper fragment is not found or reports no tab.
     */
    override fun getHomePageTab2(): HomePageTab {
        return getHomeWrapperFragment()?.getHomePageTab2() ?: HomePageTab.LESSON
    }

    /**
     * A missing or invalid config counts as hidden.
     */
    fun isPracticeTabVisible(): Boolean {
        return PracticeTabConfigManager.session.getValidConfig()?.showPracticeTab == true
    }

    /**
     * The pager is rebuilt first so the tab set matches the current visibility, then the remaining
     * checks run in this fixed order.
     */
    private fun refreshHomeData() {
        getHomeWrapperFragment()?.initPager(isPracticeTabVisible())
        BizAccountServiceApi.authLoginHelper.checkLogin()
        with(HomeSupportServiceApi) {
            appLinkManager.hasPendingUri()
            homeDialogHelper.show()
        }
        SplashServiceApi.splashHelperCaller.refresh()
        with(viewModelLazy.value) {
            mqttLogoutUseCase.showMqttLogoutDialogIfNeeded()
            accountBlockLogoutUseCase.showDialogIfNeeded()
            noticeDialogUseCase.execute()
            homePreloadWebAppUseCase.preloadWebAppByTab()
        }
    }

    /**
     * Returns null until the fragment is added, so every caller uses safe calls.
     */
    private fun getHomeWrapperFragment(): HomeWrapperFragment? {
        return supportFragmentManager.findFragmentByTag("HomeWrapperFragment") as HomeWrapperFragment?
    }

    /**
     * exitPending stays true for two seconds after a first back press, and goingToExitJob is the
     * timer that clears it.
     */
    private var goingToExitJob: Job? = null
    private var exitPending: Boolean = false

    /**
     * Cancelling first means a new first press restarts the full window, and a false call stops a
     * stale timer. Example: a press at 0 s sets the flag, a press at 1.5 s exits, and with no
     * second press by 2 s the flag clears, so the next press shows the toast again.
     */
    private fun setGoingToExit(value: Boolean) {
        exitPending = value
        goingToExitJob?.cancel()
        if (value) goingToExitJob = lifecycleScope.launch {
            delay(2 * 1000)
            exitPending = false
        }
    }

    /**
     * moveTaskToBack sends the whole task to the background instead of finishing the activity.
     */
    override fun onBackPressed() {
        if (webAppStack.onBackPressed()) {
            return
        }
        if (exitPending) {
            setGoingToExit(false)
            moveTaskToBack(true)
        } else {
            setGoingToExit(true)
            // The toast asks the user to press again to exit, followed by the app name.
            showToast("再按一次退出${resources.getString(R.string.app_name)}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTraceRecorder.recordStart(this)
        // Restore the saved practice tab config before super.onCreate
        val savedConfig = if (savedInstanceState != null) {
            // All three keys must be present; onSaveInstanceState writes them only when a valid
            // config existed, so a bundle without them yields null.
            if (savedInstanceState.containsKey(KEY_PRACTICE_VISIBLE) &&
                savedInstanceState.containsKey(KEY_PRACTICE_USER_ID) &&
                savedInstanceState.containsKey(KEY_PRACTICE_SESSION_KEY)
            ) {
                PracticeTabState(
                    identity = PracticeTabIdentity(
                        userId = savedInstanceState.getInt(KEY_PRACTICE_USER_ID),
                        sessionKey = savedInstanceState.getString(KEY_PRACTICE_SESSION_KEY),
                    ),
                    showPracticeTab = savedInstanceState.getBoolean(KEY_PRACTICE_VISIBLE),
                )
            } else null
        } else null
        with(PracticeTabConfigManager.session) {
            val current = getValidConfig()
            // Apply the restore only if nothing is loaded yet and the saved identity still matches
            if (current == null && generation == 0L && savedConfig != null &&
                savedConfig.identity == identityProvider()
            ) {
                // Writing straight into mutableState lets fragments restored inside
                // super.onCreate, and the collector set up below, see the saved visibility.
                mutableState.value = savedConfig
            }
        }
        super.onCreate(savedInstanceState)
        setContentView(bindingLazy.value.root)
        // currentTabState is null if the wrapper fragment is not found at this point.
        with(viewModelLazy.value) {
            homePreloadWebAppUseCase.attachTabs(
                this@HomeActivity,
                getHomeWrapperFragment()?.viewModel?.currentTabState
            )
            countryRegionUseCase.value?.bindScope(viewModelScope)
        }
        // The showing_tab extra, -1 when absent, applies only on a fresh start; a recreated
        // fragment keeps its own selection.
        if (savedInstanceState == null) {
            getHomeWrapperFragment()?.selectTab(
                intent.getIntExtra("showing_tab", -1)
            )
        }
        // Re-init the pager whenever the practice tab config changes while started
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted when the activity starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                PracticeTabConfigManager.session.state.collect {
                    getHomeWrapperFragment()?.initPager(isPracticeTabVisible())
                }
            }
        }
        // 页面进入前台时检测通知权限，只执行一次
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The "only once" works by cancelling the outer job on the first RESUMED entry, so
                // repeatOnLifecycle never restarts this block.
                this@launch.coroutineContext.job.cancel()
                NotifySettingHelper.awaitNotifyPermission(this@HomeActivity)
            }
        }
        // Notch fitting needs an attached decor view; if it is not attached yet, a listener that
        // removes itself applies the fit on attach.
        window.decorView.apply {
            if (isAttachedToWindow) {
                NotchCompatUtils.fitNotch(this@HomeActivity)
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        NotchCompatUtils.fitNotch(this@HomeActivity)
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val selectingTab = intent.getIntExtra("showing_tab", -1)
        // Intents for a tab hidden under the current visibility are dropped entirely, so setIntent
        // is skipped and getIntent keeps the previous intent.
        if (!Clocks.tabOf(selectingTab).shouldShowTab(isPracticeTabVisible())) return
        setIntent(intent)
        // The pager is rebuilt before selecting so the index refers to the current tab set, and
        // open web apps are cleared so the chosen tab shows.
        getHomeWrapperFragment()?.let { fragment ->
            fragment.initPager(isPracticeTabVisible())
            fragment.selectTab(selectingTab)
            webAppStack.clearStack()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, whose refresh preloads again.
        viewModelLazy.value.homePreloadWebAppUseCase.releasePreloadWebApp()
    }

    override fun onResume() {
        super.onResume()
        refreshHomeData()
        // recordStart runs only in onCreate, but recordEnd runs on every resume.
        ActivityTraceRecorder.recordEnd(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is written without a valid config, so onCreate finds no keys and skips the
        // restore.
        PracticeTabConfigManager.session.getValidConfig()?.let { config ->
            outState.putBoolean(KEY_PRACTICE_VISIBLE, config.showPracticeTab)
            outState.putInt(KEY_PRACTICE_USER_ID, config.identity.userId)
            outState.putString(KEY_PRACTICE_SESSION_KEY, config.identity.sessionKey)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        with(viewModelLazy.value) {
            // Runs on both gaining and losing focus, passing hasFocus through.
            redeemCodeUseCase.checkClipboardForRedeemCode(viewModelScope, hasFocus)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * These keys are shared by onSaveInstanceState and onCreate, and the restore needs all
         * three.
         */
        private const val KEY_PRACTICE_VISIBLE = "home.practiceTab.visible"
        private const val KEY_PRACTICE_USER_ID = "home.practiceTab.userId"
        private const val KEY_PRACTICE_SESSION_KEY = "home.practiceTab.sessionKey"
    }
}
