/*
 * Shows the home practice tab as a Compose list of topic conversation units, backed by a list view
 * model scoped to the host activity. onViewCreated connects the list and share use cases to the
 * view lifecycle. It turns each successful list request's tabTag into this tab's badge state on
 * the parent view model, then starts a load unless the device check says to skip it. The Compose
 * callbacks open a unit's jumpUrl or the login flow, log click and exposure events, refresh, go
 * back, and open a share panel that hands the chosen platform to the share performer. The use
 * cases run in the view model's scope, while flow collection and sharing use the view lifecycle
 * scope and stop when the view is destroyed.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.fragment.HomeBaseTabFragment
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnitList
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.TopicConversationShareDialogHelper
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.TopicConversationSharePerformer
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view.TopicConversationListView
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.viewmodel.TopicConversationListViewModel
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.common.util.DeviceUtils
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AppColors
import unnamed.WebAppExitListener
import unnamed.WebAppStackHost
import unnamed.trackUrlWithDefaultTime

class HomePracticeFragment : HomeBaseTabFragment() {

    /**
     * Key under which this fragment reports its new-mark and red-dot state through
     * parentViewModel.updateTabState.
     */
    val pageTab: HomePageTab = HomePageTab.READING

    // Shared with the host activity so other tabs see the same list state
    val topicConversationListViewModel: TopicConversationListViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            viewModelFactory {
                // The factory takes no arguments; because the owner is the activity, this
                // initializer runs only when the activity's store has no instance yet, and
                // recreated fragments reuse the existing one.
                initializer { TopicConversationListViewModel() }
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated, and its background color is set before
        // the content.
        return ComposeView(requireContext()).apply {
            setBackgroundResource(AppColors.home_background_color)
            // Disposing when the view tree's lifecycle is destroyed ties the composition to the
            // fragment's view, not the fragment, so it is torn down with the view and rebuilt if
            // the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TopicConversationListView(
                    uiState = topicConversationListViewModel.listStateFlow,
                    onItemClick = {
                        if (AccountServiceApi.userLogic.isLogin()) {
                            // A logged-in click navigates only when jumpUrl is non-null and
                            // non-empty; otherwise nothing opens, but the click event below is
                            // still logged.
                            it.jumpUrl
                                ?.takeIf { it.isNotEmpty() }
                                ?.let {
                                    ZebraActivityRouter.routeWithEmptyExtra(it)
                                }
                        } else {
                            // Logged-out users get the login flow instead of navigation; the event
                            // is logged either way, and is_login is read again after this call.
                            BizAccountServiceApi.authLoginHelper.startAuthLogin(requireContext())
                        }
                        trackUrlWithDefaultTime(
                            url = "/click/PracticePage/button",
                            "unit_id" to it.id,
                            "button_name" to "practice_card",
                            "card_status" to it.tag,
                            "user_type" to topicConversationListViewModel.listStateFlow.unitList?.sysLessonStatus,
                            "is_login" to if (AccountServiceApi.userLogic.isLogin()) 1 else 0,
                        )
                    },
                    onExposure = {
                        trackUrlWithDefaultTime(
                            url = "/expose/PracticeCard/enter",
                            "unit_id" to it.id,
                            "card_status" to it.tag
                        )
                    },
                    onRefresh = {
                        topicConversationListViewModel.topicConversationListUseCase.refresh(topicConversationListViewModel.viewModelScope)
                    },
                    onClickBack = {
                        activity?.onBackPressed()
                    },
                    onClickPracticeTimes = {
                        if (!AccountServiceApi.userLogic.isLogin()) {
                            // Tapping the remaining-uses counter opens login only for logged-out
                            // users; logged-in taps just log the event.
                            BizAccountServiceApi.authLoginHelper.startAuthLogin(requireContext())
                        }
                        trackUrlWithDefaultTime(
                            url = "/click/PracticePage/button",
                            "button_name" to "uses_left",
                            "user_type" to topicConversationListViewModel.listStateFlow.unitList?.sysLessonStatus,
                            "is_login" to if (AccountServiceApi.userLogic.isLogin()) 1 else 0,
                        )
                    },
                    onClickShare = {
                        TopicConversationShareDialogHelper.showShare(requireActivity()) {
                            // The share runs when the share panel closes, with the platform picked
                            // (none when closed without a pick), so shareLinkParams is read from
                            // the list state at that moment rather than when the button was clicked.
                            TopicConversationSharePerformer.share(
                                activity = requireActivity(),
                                lifecycleScope = viewLifecycleOwner.lifecycleScope,
                                shareUseCase = topicConversationListViewModel.shareUseCase,
                                listLoadUseCase = topicConversationListViewModel.topicConversationListUseCase,
                                shareType = it,
                                shareLinkParams = topicConversationListViewModel.topicConversationListUseCase.topicList.value
                                    ?.shareLinkParams
                            )
                        }
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Page exposure is logged on every resume, including returns from a routed page or the
        // login flow.
        trackUrlWithDefaultTime("/expose/PracticePage/enter")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both use cases receive the new view lifecycle owner each time the view is created, while
        // keeping the longer-lived view model scope for their work.
        topicConversationListViewModel.topicConversationListUseCase
            .initialize(viewLifecycleOwner, topicConversationListViewModel.viewModelScope)
        topicConversationListViewModel.shareUseCase
            .attach(viewLifecycleOwner, topicConversationListViewModel.viewModelScope)
        topicConversationListViewModel.topicConversationListUseCase
            .requestFlow
            .filterIsInstance<Request.Success<*>>()
            .onEach {
                // Success payloads are untyped, so the safe cast skips any data that is not a unit
                // list.
                val topicConversationUnitList = it.data as? TopicConversationUnitList
                if (topicConversationUnitList != null) {
                    // For example, tabTag "RED_DOT" gives isShowNewMark=false and
                    // isShowRedDot=true; any other value, null included, sets both flags to false
                    // and so clears both badges.
                    parentViewModel.updateTabState(
                        pageTab,
                        isShowNewMark = topicConversationUnitList.tabTag == "NEW_TAG",
                        isShowRedDot = topicConversationUnitList.tabTag == "RED_DOT"
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        (activity as? WebAppStackHost)?.webAppStack
            ?.registerWebAppExitListener(viewLifecycleOwner, WebAppExitListener(this))
        // When shouldSkipAutoLoad returns true, no load starts here, and the list loads only when
        // the onRefresh callback fires.
        if (!DeviceUtils.shouldSkipAutoLoad()) {
            topicConversationListViewModel.topicConversationListUseCase.refresh(topicConversationListViewModel.viewModelScope)
        }
    }
}
