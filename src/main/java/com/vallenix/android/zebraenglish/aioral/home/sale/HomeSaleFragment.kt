/*
 * Shows the home sale tab as a Compose screen, picking a tablet or phone layout, and turns card
 * clicks and exposures into tracking events and navigation. The fragment registers its view
 * model's content use case when it is attached, then builds a ComposeView whose click callbacks
 * all end in onJumpToUrl. onJumpToUrl chooses between a login prompt, loading a web app and a
 * native route. Each resume refreshes the view model quietly and logs a page exposure.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.vallenix.android.zebraenglish.aioral.home.fragment.HomeBaseTabFragment
import com.vallenix.android.zebraenglish.aioral.home.sale.view.HDSaleFragmentContent
import com.vallenix.android.zebraenglish.aioral.home.sale.view.PhoneSaleFragmentContent
import com.vallenix.android.zebraenglish.aioral.home.sale.viewmodel.HomeSaleViewModel
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.common.util.DeviceUtils
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.webapp.WebAppPageRouterHelper
import kotlinx.coroutines.launch
import unnamed.AppColors
import unnamed.LogFactory
import unnamed.LoginBizTag
import unnamed.WebAppStackOwner
import unnamed.ZebraViewModelFactory
import unnamed.trackUrlWithDefaultTime

class HomeSaleFragment : HomeBaseTabFragment() {


    private val tabValue: HomePageTab = HomePageTab.LESSON
    /**
     * Built on first use. onAttach is the first access, so the content observer and the composable
     * share this one instance.
     */
    val viewModel by lazy { ZebraViewModelFactory().create(HomeSaleViewModel::class.java) }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView, so tab content observation is set up, with this fragment
        // passed in, before the composable first reads the view model.
        viewModel.contentUseCase.observeTabContent(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setBackgroundResource(AppColors.home_background_color)
            // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
            // fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The layout is chosen by device type each time this content composes. Tablets get
                // their own set of callbacks, several of them empty.
                if(DeviceUtils.isPad()){
                    HDSaleFragmentContent(
                        viewModel,
                        {
                            // Finishes the host only when it is not HomeActivity. Inside
                            // HomeActivity this callback does nothing.
                            if(activity !is HomeActivity)
                                activity?.finish()
                        },
                        {onJumpToUrl(it?.link, false, needLogin = it?.needLogin)},
                        {},
                        {onJumpToUrl(it?.jumpUrl, false, needLogin = it?.needLogin)},
                        {},
                        {onJumpToUrl(it?.jumpUrl, false, needLogin = it?.needLogin)},
                        {},
                        {
                            trackUrlWithDefaultTime("/click/ContentCenter/button",
                                "button_name" to "shelf_item_card",
                                "page_url" to (it.link?:""))
                            // Shelf items pass their own webApp flag and a null needLogin, so they
                            // never reach the login branch of onJumpToUrl.
                            onJumpToUrl(it.link, it.webApp, null)
                        },
                        {
                            trackUrlWithDefaultTime("/expose/ContentCenterShelfItemCard/enter",
                            "page_url" to (it.link?:""))
                    })
                }
                else{
                    PhoneSaleFragmentContent(
                        viewModel,
                        parentViewModel.loginStateUseCase.getLoginState().collectAsState(),
                        {
                            logHomeButtonClick("one_tap_login", null)
                            // The phone layout gets the login state as Compose state, and this
                            // callback starts one-tap login directly.
                            BizAccountServiceApi.getAuthLoginHelper().startAuthLogin(requireContext())
                                  },
                        {
                            // A null card or link is tracked as an empty page_url. The jump still
                            // receives the null link.
                            logHomeButtonClick("main_card", it?.link?:"")
                            onJumpToUrl(it?.link, false, needLogin = it?.needLogin)
                        },
                        {
                            trackUrlWithDefaultTime("/expose/HomePageMainCard/enter",
                                "page_url" to (it?.link ?: ""))
                        },
                        {
                            logHomeButtonClick("side_card1",it?.jumpUrl?:"")
                            onJumpToUrl(it?.jumpUrl, false, needLogin = it?.needLogin)
                        },
                        {
                            trackUrlWithDefaultTime("/expose/HomePageSideCardFirst/enter",
                                "page_url" to (it?.jumpUrl ?: ""))
                        },
                        {
                            logHomeButtonClick("side_card2",it?.jumpUrl?:"")
                            onJumpToUrl(it?.jumpUrl, false, needLogin = it?.needLogin)
                        },
                        {
                            trackUrlWithDefaultTime("/expose/HomePageSideCardSecond/enter",
                                "page_url" to (it?.jumpUrl ?: ""))
                        },
                        {
                            logHomeButtonClick("shelf_item_card",it.link?:"")
                            onJumpToUrl(it.link, it.webApp, null)
                        },
                        {
                            trackUrlWithDefaultTime("/expose/HomePageShelfItemCard/enter",
                                "page_url" to (it.link ?: ""))
                        })
                }
            }
        }
    }

    /**
     * On a tablet, a resume logs two exposures: ContentCenter first, then HomePage.
     */
    override fun onResume() {
        super.onResume()
        if(DeviceUtils.isPad()) {
            trackUrlWithDefaultTime("/expose/ContentCenter/enter")
        }
        // Refreshes on every resume, including the first one after the view is created.
        viewModel.silentRefresh()
        trackUrlWithDefaultTime("/expose/HomePage/enter")
    }

    /**
     * Checks in a fixed order: the login requirement comes first, then the web app flag, then a
     * native route. For example, needLogin true while logged out only starts login, and the url is
     * not opened in that branch. needLogin null or false with isWebApp true loads the web app.
     */
    fun onJumpToUrl(url: String?, isWebApp: Boolean?, needLogin: Boolean?) {
        if (needLogin == true && !AccountServiceApi.userLogic.isLogin()) {
            viewModel.let {
                // The wait for login runs in the view model's scope rather than the view's scope,
                // so it belongs to the view model's lifetime.
                it.viewModelScope.launch {
                    BizAccountServiceApi.getAuthLoginHelper().awaitAuthLoginInFragment(
                        this@HomeSaleFragment, -1, false, false, true, ""
                    ).let {
                        // Logs whatever result the login helper returns under the login business
                        // tag.
                        LogFactory.instance.createBizTree(LoginBizTag())
                            .log("login success : $it")
                    }
                }
            }
        } else if (isWebApp == true) {
            (activity as? WebAppStackOwner)?.webAppStack?.loadWebApp(url)
                ?: WebAppPageRouterHelper.startWebAppActivity(activity, url.orEmpty())
        } else {
            // Also reached when isWebApp is null or false, and with a url that may be null.
            ZebraActivityRouter.routeWithEmptyExtra(url)
        }
    }
}

/** Tracks a click on a home page button with its name and the page it opens. */
private fun logHomeButtonClick(buttonName: String, pageUrl: String?) {
    // A null pageUrl is passed through as it is. Callers in the fragment pass "" for missing
    // links, except the one-tap login click.
    trackUrlWithDefaultTime("/click/HomePage/button", "button_name" to buttonName, "page_url" to pageUrl)
}
