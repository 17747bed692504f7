/*
 * Shows the practice tab as a Compose screen backed by a view model scoped to the host activity.
 * onCreateView draws phonePracticeView from the view model's state and sends refresh, click and
 * tag callbacks back into this fragment. onViewCreated starts the practice use case and watches
 * its successful responses to update the parent's tab badge. It also refreshes when a web app
 * exits, and refreshes at once on non-pad devices. Every click path checks login before it shows a
 * toast or routes anywhere.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.fragment.HomeBaseTabFragment
import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.practice.data.HomePracticeData
import com.vallenix.android.zebraenglish.aioral.home.practice.view.phonePracticeView
import com.vallenix.android.zebraenglish.aioral.home.practice.viewmodel.HomePracticeViewModel
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.ZToast
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.service.account.AccountServiceApi

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import unnamed.BizLoggable
import unnamed.AppColors
import unnamed.TaggedName
import unnamed.WebAppStackOwner
import unnamed.trackUrlWithDefaultTime

import kotlin.LazyThreadSafetyMode

class ArchivedHomePracticeFragment : HomeBaseTabFragment(), BizLoggable {
    override val bizTag: TaggedName = TaggedName("ArchivedHomePracticeFragment")
    /**
     * This is the tab whose new mark and red dot get updated from each successful practice
     * response.
     */
    val homePageTab: HomePageTab = HomePageTab.READING

    // Scoped to the host activity; the factory creates the view model directly
    val homePracticeViewModel: HomePracticeViewModel by run {
        // The owner is resolved only on first access, so requireActivity runs after attach.
        // Because the store belongs to the activity, the same instance is returned across
        // recreations of the fragment's view for as long as the activity lives.
        val ownerDelegate = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { requireActivity() }
        createViewModelLazy(
            HomePracticeViewModel::class,
            storeProducer = { ownerDelegate.value.viewModelStore },
            extrasProducer = {
                (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(HomePracticeViewModel::class) { HomePracticeViewModel() }
                builder.build()
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            this.setBackgroundResource(AppColors.home_background_color)

            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment itself.
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                phonePracticeView(
                    uiState = homePracticeViewModel.state,
                    onRefresh = {
                        homePracticeViewModel.refreshPractice()
                    },
                    onClickAction = this@ArchivedHomePracticeFragment::handleClickAction,
                    onTagClick = { entrance ->
                        entrance.tagJumpUrl?.takeIf {
                            // A null or empty tag URL is ignored, so neither the login check nor
                            // routing runs.
                            it.isNotEmpty()
                        }?.let {
                            jumpToUrl(it)
                        }
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackUrlWithDefaultTime("/expose/PracticePage/enter")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This has to run before requestFlow is collected below. It is tied to the view lifecycle
        // and to the view model's scope.
        homePracticeViewModel.practiceUseCase.init(viewLifecycleOwner, homePracticeViewModel.viewModelScope)

        // Only Request.Success emissions get through, and a payload that is not HomePracticeData
        // is skipped. "NEW_TAG" sets only the new mark and "RED_DOT" sets only the red dot; any
        // other tag, including null, clears both.
        homePracticeViewModel.practiceUseCase.requestFlow
            .filterIsInstance<Request.Success<*>>()
            .onEach { response ->
                val data = response.data as? HomePracticeData
                if (data != null) {
                    parentViewModel.updateTabState(
                        tab = homePageTab,
                        isShowNewMark = data.tabTag == "NEW_TAG",
                        isShowRedDot = data.tabTag == "RED_DOT"
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        (activity as? WebAppStackOwner)?.let { activity ->
            activity.webAppStack?.registerWebAppExitListener(viewLifecycleOwner) {
                homePracticeViewModel.refreshPractice()
            }
        }

        // On pads no initial refresh is started here; data arrives only through the other refresh
        // paths.
        if (!DeviceUtils.isPad()) {
            homePracticeViewModel.refreshPractice()
        }
    }

    fun jumpToUrl(url: String) {
        // A logged-out user is sent to login and the URL is dropped. Nothing reroutes it after
        // login succeeds.
        if (!AccountServiceApi.userLogic.isLoggedIn()) {
            // login intercept
            BizAccountServiceApi.authLoginHelper.startAuthLogin(requireActivity())
            return
        }
        logger().info("handleJumpUrl: $url")
        ZebraActivityRouter.routeWithEmptyExtra(url)

    }

    private fun handleClickAction(skillItemAction: ClickAction) {
        if (!AccountServiceApi.userLogic.isLoggedIn()) {
            // login intercept
            BizAccountServiceApi.authLoginHelper.startAuthLogin(requireActivity())
            return
        }
        // The login check above also gates toasts. Type 1 shows toastText when it is non-null,
        // type 2 routes a non-empty jumpUrl, and any other type does nothing.
        when (skillItemAction.actionType) {
            1 -> {
                skillItemAction.toastText?.let { toastText ->
                    ZToast.showWithDefaults(toastText)
                }
            }

            2 -> {
                skillItemAction.jumpUrl?.takeIf { it.isNotEmpty() }
                    ?.let { jumpUrl ->
                        jumpToUrl(jumpUrl)
                    }
            }
        }
    }
}
