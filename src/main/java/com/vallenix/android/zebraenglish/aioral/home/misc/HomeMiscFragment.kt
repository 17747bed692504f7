/*
 * Shows the home screen's profile tab as Compose UI and connects each click in it to login flows,
 * router navigation and tracking events. A view model scoped to this fragment supplies the UI
 * state and several use cases. Once the view exists, onViewCreated binds those use cases to the
 * view's lifecycle and starts a name fetch. The item state from the same view model is then fed
 * back to the parent's tab bar to set this tab's red dot. Click handlers read the login state at
 * the moment of the click.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc

import android.os.Bundle
import android.view.Gravity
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
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.vallenix.android.zebraenglish.aioral.home.fragment.HomeBaseTabFragment
import com.vallenix.android.zebraenglish.aioral.home.misc.data.LearnDataModel
import com.vallenix.android.zebraenglish.aioral.home.misc.viewmodel.HomeMiscViewModel
import com.vallenix.android.zebraenglish.dialog.showAIOralAlertDialog
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.aioral.randomname.usecase.RandomNameUseCase
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.service.account.AccountServiceApi
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AppColors
import unnamed.LoginRouter
import unnamed.trackUrlWithDefaultTime

class HomeMiscFragment : HomeBaseTabFragment() {
    // View model owned by this fragment, created through an initializer factory
    private val homeMiscViewModel: HomeMiscViewModel by run {
        // The owner resolves to this fragment, so both the view model store and the default
        // creation extras come from it; NONE skips locking around the first access.
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        // Creation is deferred until homeMiscViewModel is first read in onCreateView or
        // onViewCreated, so the read happens only while the fragment is attached and its
        // viewModelStore is available.
        createViewModelLazy(
            HomeMiscViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            {
                // This factory knows only HomeMiscViewModel, which it builds with its no-argument
                // constructor; asking this factory for any other class fails.
                InitializerViewModelFactoryBuilder().apply {
                    addInitializer(HomeMiscViewModel::class) { HomeMiscViewModel() }
                }.build()
            },
        )
    }
    /**
     * A fixed tab identity, so every updateTabState call from this fragment targets the MISC
     * entry.
     */
    private val pageTab: HomePageTab = HomePageTab.MISC

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setBackgroundResource(AppColors.home_background_color)
            // Ties the composition to the fragment's view lifecycle rather than the fragment
            // itself, so it is disposed when the view is torn down, for example on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The lambdas call requireActivity or requireContext when clicked, which throw if
                // the fragment is no longer attached at that moment.
                HomeMiscView(
                    uiState = homeMiscViewModel.miscStateView,
                    onClickProfile = {
                        LoginRouter.startLogin(
                            requireActivity(),
                            null,
                            502
                        )
                        trackUrlWithDefaultTime(
                            "/click/ProfilePage/button",
                            "button_name" to "profile",
                        )
                    },
                    onClickLogin = {
                        BizAccountServiceApi.getAuthLoginHelper()
                            .startAuthLogin(requireContext())
                        trackUrlWithDefaultTime(
                            "/click/ProfilePage/button",
                            "button_name" to "login",
                        )
                    },
                    onClickCategory = { miscItem ->
                        when {
                            // When the user is logged out, this branch only starts login; jumpUrl
                            // is not opened afterwards, so the user has to tap the item again.
                            miscItem.enterPageNeedLogin -> {
                                //需要登录，且没登录
                                if (!AccountServiceApi.userLogic.isLoggedIn) {
                                    BizAccountServiceApi.getAuthLoginHelper()
                                        .startAuthLogin(requireContext())
                                } else {
                                    ZebraActivityRouter.routeWithEmptyExtra(miscItem.jumpUrl)
                                }
                            }

                            else -> {
                                // Items without the login flag are routed whatever the login
                                // state; both branches then send the click event with the item's
                                // identifier.
                                ZebraActivityRouter.routeWithEmptyExtra(miscItem.jumpUrl)
                            }
                        }
                        trackUrlWithDefaultTime(
                            "/click/ProfilePage/button",
                            "button_name" to miscItem.identifier,
                        )
                    },
                    onClickBack = {
                        // close the hosting activity unless it is the home screen
                        if (activity !is HomeActivity) {
                            // activity is null once the fragment is detached, and the ?. call then
                            // does nothing.
                            activity?.finish()
                        }
                    },
                    onClickOralInfo = { oralAbility ->
                        oralAbility.iconClickAction?.let { action ->
                            // process the icon click action
                            trackUrlWithDefaultTime(
                                "/click/ProfilePage/button",
                                "button_name" to "oral_score"
                            )
                            // Launched in the fragment's lifecycleScope, not the view's, so the
                            // work is cancelled only when the fragment itself is destroyed.
                            lifecycleScope.launch {
                                // Only "jump" and "alert" are handled; any other actionType, or
                                // "jump" with a null jumpUrl, leaves just the click event that was
                                // already sent.
                                when (action.actionType) {
                                    "jump" -> {
                                        action.jumpUrl?.let { url ->
                                            ZebraActivityRouter.routeWithEmptyExtra(url)
                                        }
                                    }

                                    "alert" -> {
                                        // The popup exposure event is sent before the dialog call.
                                        trackUrlWithDefaultTime(
                                            "/expose/OralScorePopup/enter"
                                        )
                                        this@HomeMiscFragment.showAIOralAlertDialog(
                                            title = action.title,
                                            message = action.message,
                                            gravity = Gravity.CENTER,
                                            confirmText = action.buttonTitle,
                                            cancelable = false,
                                        )
                                        trackUrlWithDefaultTime(
                                            "/click/OralScorePopup/button",
                                            "button_name" to "got_it",
                                        )
                                    }
                                }
                            }
                        }
                    },
                    onClickOralCard = { oralAbility ->
                        // process jump action directly for abilityDetailClick
                        if (oralAbility.canClick && !oralAbility.jumpUrl.isNullOrEmpty()) {
                            // Both checks gate routing: a card that can't be clicked, or one whose
                            // jumpUrl is null or "", ignores the tap; isNullOrEmpty also
                            // smart-casts jumpUrl to non-null here.
                            ZebraActivityRouter.routeWithEmptyExtra(oralAbility.jumpUrl)
                        }
                    },
                    onClickLearnDataItem = { learnDataModel: LearnDataModel ->
                        ZebraActivityRouter.routeWithEmptyExtra(learnDataModel.jumpLink)
                        learnDataModel.identifier?.let {
                            // Routing above happens every time, but the click event is sent only
                            // when the item has a non-null identifier.
                            trackUrlWithDefaultTime(
                                "/click/ProfilePage/button",
                                "button_name" to it,
                            )
                        }
                    },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including each return from a page opened by these clicks, so a
        // single visit can produce several exposure events.
        trackUrlWithDefaultTime("/expose/ProfilePage/enter")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(homeMiscViewModel) {
            // Each new view of this fragment runs this again, so the use cases receive the current
            // viewLifecycleOwner while their work runs in the view model's scope, which outlives
            // any single view.
            miscItemUseCase.observeRefreshOnResume(viewLifecycleOwner, viewModelScope)
            loginStateUseCase.init(viewLifecycleOwner, viewModelScope)
            updateProfileUseCase.bindLifecycle(viewLifecycleOwner, viewModelScope)
            // Runs once per view creation, so recreating the view (for example after a return from
            // the back stack) fetches again.
            randomNameUseCase.fetchAsync()
            // Collected in the view's lifecycle scope, so it stops when the view is destroyed;
            // null values before data arrives are skipped. The tab's "new" mark is always cleared,
            // and its red dot shows when either red-dot flag is true.
            miscItemUseCase.miscState.filterNotNull().onEach { miscInfo ->
                parentViewModel.updateTabState(
                    pageTab,
                    isShowNewMark = false,
                    isShowRedDot = miscInfo.redDot?.showDot == true || miscInfo.redDot?.showNumber == true
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

}
