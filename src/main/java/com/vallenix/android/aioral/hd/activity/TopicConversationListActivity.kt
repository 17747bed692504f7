/*
 * Hosts HomePracticeFragment full screen as a routed activity that reports the reading home tab
 * and owns a web app stack. On every resume, and whenever a web app in the stack exits, it looks
 * up the reading tab's preload URL and preloads it into the stack. An exit also refreshes the
 * topic conversation list through the view model's use case. Back presses reach the web app stack
 * before the activity. Load tracking starts before super.onCreate and ends in onResume.
 */
package com.vallenix.android.aioral.hd.activity

import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.practice.HomePracticeFragment
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.viewmodel.TopicConversationListViewModel
import com.vallenix.android.zebraenglish.aioral.home.usecase.HomePreloadWebAppUseCase
import com.vallenix.android.zebraenglish.webapp.IWebAppStack
import com.zebra.service.webapp.WebAppServiceApi

import unnamed.ActivityLoadTracker
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.HomePageTabProvider
import unnamed.TaggedName
import unnamed.WebAppStackOwner

@Route(path = "/bizHomeHD/ExpandActivity")
@StabilityInferred(parameters = 0)
class TopicConversationListActivity : ZBBaseActivity(), HomePageTabProvider, WebAppStackOwner, BizLoggable {
    private val homeTab: HomePageTab = HomePageTab.READING
    override fun getHomePageTab2(): HomePageTab = homeTab

    override val bizTag: BizTag = TaggedName("PracticeActivity")

    /**
     * Built lazily by a factory that calls the no-argument constructor; the exit listener below is
     * the only code here that reads it.
     */
    private val topicConversationListViewModel by viewModels<TopicConversationListViewModel> {
        viewModelFactory {
            initializer {
                TopicConversationListViewModel()
            }
        }
    }

    /**
     * Created during construction, so the stack exists before onCreate; the exit listener
     * refreshes inside the view model's scope, so that refresh is cancelled once the view model is
     * cleared.
     */
    override val webAppStack: IWebAppStack = WebAppServiceApi.createWebAppStack(this, -1).apply {
        // Reload the list and re-preload the tab's web app when the web app closes
        registerWebAppExitListener(this@TopicConversationListActivity) {
            topicConversationListViewModel.topicConversationListUseCase.refresh(topicConversationListViewModel.viewModelScope)
            preloadWebAppForTab()
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun isStatusBarLight(): Boolean = true

    override fun onBackPressed() {
        // A true result means the stack consumed the press, so the activity neither finishes nor
        // pops its own back stack.
        if (webAppStack.onBackPressed()) {
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recording before super.onCreate puts the base activity's setup inside the measured load
        // time.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
        // replace swaps out any fragment already in the content container for a new
        // HomePracticeFragment.
        supportFragmentManager.commit {
            replace(android.R.id.content, HomePracticeFragment())
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning from another screen preloads again.
        preloadWebAppForTab()
        ActivityLoadTracker.recordEnd(this)
    }

    /**
     * The URL comes from the manager for the key mapped to homeTab; a null or empty result skips
     * both the preload and the log line.
     */
    fun preloadWebAppForTab() {
        val webAppPreloadUrl =
            WebAppServiceApi.getWebAppManager()
                .getPreloadUrl(HomePreloadWebAppUseCase.tabWebAppKeys[homeTab])
        if (!webAppPreloadUrl.isNullOrEmpty()) {
            webAppStack.preloadWebApp(webAppPreloadUrl)
            BizLoggable.logger(this).log("preloadWebAppByTab url=${webAppPreloadUrl}")
        }
    }
}
