/*
 * Shows the AI-oral mission list in Compose and sends its clicks to MissionListViewModel or to
 * router pages. The view model is built from the launching intent's extras. It is refreshed in
 * three ways: by a local broadcast naming a mission id, by observers added to the lifecycle, and
 * by the list's own refresh and load-more callbacks. Offline notices from the view model are shown
 * as toasts while the activity lives. The broadcast receiver is registered in onCreate and
 * unregistered in onDestroy, and the two calls must stay paired.
 */
package com.zebra.android.ai.oral.mission.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.ai.oral.mission.data.AiOralUnit
import com.zebra.android.ai.oral.mission.data.AiOralUserMission
import com.zebra.android.ai.oral.mission.viewmodel.MissionListViewModel
import com.zebra.android.ui.ZToast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.MissionListLifecycleObserver
import unnamed.MissionTimerObserver

/**
 * The AI-oral mission list, phone or tablet ([isHdMode]): the route's query parameters are its
 * String extras and the tracking parameters of the list. A tapped mission toasts its text or opens
 * its page; back from the page, and after a class ends, the list is refreshed.
 */
abstract class BaseAiOralMissionListActivity : ZBBaseActivity() {

    /**
     * Subclasses choose between the phone and tablet sizes; the value is read once, when the
     * content is set.
     */
    abstract val isHdMode: Boolean

    /**
     * The factory runs on the first access to viewModel, which happens in onCreate, so the extras
     * come from the intent the activity was started with.
     */
    val viewModel: MissionListViewModel by viewModels {
        viewModelFactory {
            initializer {
                val extras = intent.extras
                // Each extra becomes a string entry, and null values become empty strings. For
                // example, an Int extra 3 is stored as "3". With no extras at all the map is
                // empty.
                MissionListViewModel(extras?.keySet().orEmpty().associateWith { extras?.get(it)?.toString().orEmpty() })
            }
        }
    }

    private val liveExitReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the mission id extra passes -1 to refreshByMissionId.
            viewModel.refreshByMissionId(intent.getLongExtra(EXTRA_MISSION_ID, -1))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The timer observer receives the view model before any content is shown, so it sees the
        // activity's lifecycle from its creation onward.
        lifecycle.addObserver(MissionTimerObserver(viewModel))
        // A LocalBroadcastManager receiver is only reached by broadcasts sent within this app's
        // process.
        LocalBroadcastManager.getInstance(this).registerReceiver(liveExitReceiver, IntentFilter(ACTION_ORAL_LIVE_EXIT))
        // Null parts of a notice are dropped before joining; a notice with only a content shows
        // just that line. launchIn(lifecycleScope) ends the collection when the activity is
        // destroyed.
        viewModel.offlineNoticeFlow.onEach { notice ->
            ZToast.show(listOfNotNull(notice.title, notice.content).joinToString("\n"))
        }.launchIn(lifecycleScope)
        // The source is built once; the right-button click reads its learnData at click time, so
        // it uses the plan link current when tapped.
        val source = viewModel.uiState.asSource()
        setContent {
            MissionListEntryView(
                isHD = isHdMode,
                showTitleBar = true,
                uiState = source,
                onClickBack = { finish() },
                onClickRight = { open(source.learnData?.studyPlanJumpUrl) },
                onClickItem = ::onClickMission,
                onClickUpgrade = { viewModel.upgrade() },
                onRefresh = { viewModel.refresh() },
                onLoadMore = { viewModel.loadMore() },
                onExposure = { _, _ -> },
            )
        }
    }

    /**
     * When both flags are set, the toast wins and the page is not opened. With neither set, the
     * tap does nothing, and the unit is not used.
     */
    private fun onClickMission(unit: AiOralUnit, mission: AiOralUserMission) {
        when {
            mission.getShouldToast() -> ZToast.show(mission.toastText.orEmpty())
            mission.getShouldJump() -> open(mission.jumpUrl)
        }
    }

    /** Opens a page; coming back from it refreshes the list once. */
    private fun open(url: String?) {
        // Null or empty links are ignored, so a missing plan link leaves the right button inert.
        if (url.isNullOrEmpty()) {
            return
        }
        // The refresh observer is added only when the router reports that it handled the link.
        // Each successful open adds a new observer.
        if (ZebraActivityRouter.routeWithEmptyExtra(url)) {
            lifecycle.addObserver(MissionListLifecycleObserver(lifecycle, viewModel))
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops late broadcasts from reaching a view model
        // whose owner is going away.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(liveExitReceiver)
        super.onDestroy()
    }

    companion object {
        const val ACTION_ORAL_LIVE_EXIT = "com.zebra.android.ai.oral.oral_live_exit"
        const val EXTRA_MISSION_ID = "oral_mission_id"
    }
}
