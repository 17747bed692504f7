/*
 * Keeps a web app preloaded in the home activity's stack for the selected tab. attachTabs stores
 * the activity and the tab flow, then preloads once the web app manager is ready. It preloads
 * again after each login event, first releasing the old preload, and on every tab change. Both
 * collectors run in the activity's lifecycle scope.
 */
package com.vallenix.android.zebraenglish.aioral.home.usecase

import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.zebra.android.user.UserEventFlows
import com.zebra.service.webapp.WebAppServiceApi
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.LogTag
import unnamed.HomeTabController
import unnamed.LogFactory

class HomePreloadWebAppUseCase : HomeTabController {

    /**
     * Held weakly so this object does not keep a destroyed activity alive; every access goes
     * through getActivity, which may return null.
     */
    private var activityRef: WeakReference<HomeActivity> = WeakReference<HomeActivity>(null)
    private var currentTabFlow: StateFlow<HomePageTab>? = null

    fun getActivity() = activityRef.get()

    override fun attachTabs(homeActivity: HomeActivity, currentTabFlow: StateFlow<HomePageTab>?) {
        // getActivity is read before activityRef is set, so this logs the previous activity, or
        // null on first attach.
        LogFactory.getLogger(LogTag("HomePreloadWebAppUseCase")).v("init , activity=${getActivity()}, currentTabFlow=$currentTabFlow")
        activityRef = WeakReference(homeActivity)
        this.currentTabFlow = currentTabFlow

        WebAppServiceApi.webAppManager.runWhenReady {
            preloadWebAppByTab()
        }
        // Skipped when the activity is already gone, so no collectors start in that case.
        getActivity()?.run {
            UserEventFlows.loginFlow.onEach {
                // Drops the preload built before login so a new one can be built;
                // preloadWebAppByTab loads only into an empty stack.
                getActivity()?.webAppStack?.releasePreloadWebApp()
                WebAppServiceApi.webAppManager.runWhenReady {
                    preloadWebAppByTab()
                }
            }.launchIn(lifecycleScope)
            // A StateFlow replays its current value, so collection also fires once right away,
            // besides the runWhenReady call above.
            currentTabFlow?.onEach {
                preloadWebAppByTab()
            }?.launchIn(lifecycleScope)
        }
    }

    /**
     * Maps the tab to its key, for example MISSION to tab_mission, then asks for that key's URL.
     * Nothing happens if the tab value is null, or if the URL is null or empty.
     */
    override fun preloadWebAppByTab() {
        currentTabFlow?.value?.let { currentTab ->

            WebAppServiceApi.webAppManager.getPreloadUrl(tabWebAppKeys[currentTab])?.takeIf { it.isNotEmpty() }?.let {
                getActivity()?.run {
                    // Loads only when the stack reports empty, so an existing web app is never
                    // replaced here.
                    if (webAppStack?.isEmpty() == true) {
                        webAppStack?.preloadWebApp(it)
                        LogFactory.getLogger(LogTag("HomePreloadWebAppUseCase")).warn("preloadWebAppByTab: $currentTab, url=$it")
                    }
                }

            }

        }
    }

    override fun releasePreloadWebApp() {
        getActivity()?.webAppStack?.releasePreloadWebApp()
    }

    companion object {
        /** Web app key preloaded for each home tab. */
        val tabWebAppKeys = mapOf<HomePageTab, String>(
            HomePageTab.LESSON to "tab_sale",
            HomePageTab.MISSION to "tab_mission",
            HomePageTab.READING to "tab_practice",
            HomePageTab.MISC to "tab_me"
        )
    }
}
