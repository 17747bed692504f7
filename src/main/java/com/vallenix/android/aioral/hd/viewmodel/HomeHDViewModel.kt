/*
 * Shows the HD home page by adding a top banner, a live login state and resume-time checks to the
 * mission home view model it extends. Its collaborators come in through the constructor, each
 * typed as an interface with a concrete default. The init block keeps the page's login state in
 * step with profile updates for as long as viewModelScope lives. After the base class has done its
 * work, refresh and bindLifecycleOwner hand that same scope, and where needed the lifecycle owner,
 * to each use case.
 */
package com.vallenix.android.aioral.hd.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.vallenix.android.aioral.hd.usecase.HDTopBannerUseCase
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.mission.viewmodel.HomeMissionViewModel
import com.vallenix.android.zebraenglish.aioral.home.misc.usecase.UpdateProfileUseCase
import com.vallenix.android.zebraenglish.aioral.home.redeem.usecase.RedeemCodeUseCase
import com.vallenix.android.zebraenglish.aioral.home.usecase.AccountBlockLogoutUseCase
import com.vallenix.android.zebraenglish.aioral.home.usecase.HomeUpgradeUseCase
import com.vallenix.android.zebraenglish.aioral.home.usecase.MqttLogoutUseCase
import com.zebra.biz.account.BizAccountServiceApi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.zebra.service.account.AccountServiceApi
import unnamed.BlockLogoutHandler
import unnamed.ClipboardCheckable
import unnamed.DialogUseCase
import unnamed.HomeTabJobLauncher
import unnamed.IHDTopBannerUseCase
import unnamed.LoginState
import unnamed.MqttLogoutHandler
import unnamed.NoticeDialogLauncher
import unnamed.ObservableStateSource
import unnamed.TaggedName
import unnamed.runOnEvent

/**
 * Any collaborator can be passed in place of its default, while frogParams and the fixed tag are
 * forwarded to the parent.
 */
class HomeHDViewModel(
    frogParams: Map<String, String>,
    val hdTopBannerUseCase: IHDTopBannerUseCase = HDTopBannerUseCase(),
    private val homeUpgradeUseCase: HomeTabJobLauncher = HomeUpgradeUseCase(),
    private val mqttLogoutUseCase: MqttLogoutHandler = MqttLogoutUseCase(),
    private val accountBlockLogoutUseCase: BlockLogoutHandler = AccountBlockLogoutUseCase(),
    private val updateProfileUseCase: ObservableStateSource = UpdateProfileUseCase(),
    val redeemCodeUseCase: ClipboardCheckable = RedeemCodeUseCase(),
    private val noticeDialogUseCase: DialogUseCase = NoticeDialogLauncher(),
) : HomeMissionViewModel(frogParams, bizTag = TaggedName("HomeHDViewModel")) {

    /**
     * Resolved only on first use in bindLifecycleOwner; the service may return null, and then no
     * scope is bound.
     */
    private val countryRegionUseCase by lazy { BizAccountServiceApi.getCountryRegionUseCase() }

    init {
        // A changed profile (a new name or avatar) shows the login state as it is now. Collection
        // runs in viewModelScope, so it stops when the view model is cleared.
        updateProfileUseCase.stateFlow.onEach {
            uiStateRef.pageState.value = with(AccountServiceApi.userLogic) {
                // The logged-out state carries only the id 0 and none of the current user's
                // fields.
                if (isLoggedIn) LoginState(userId, name, avatarUrl) else LoginState(0)
            }
        }.launchIn(viewModelScope)
    }

    override fun refresh() {
        super.refresh()

        // Runs on every refresh, after the parent's refresh, so the banner is handed the scope
        // again each time.
        hdTopBannerUseCase.attachScope(viewModelScope)
    }

    override fun bindLifecycleOwner(owner: LifecycleOwner) {
        super.bindLifecycleOwner(owner)

        // Both use cases get the owner and viewModelScope after the parent has bound the owner.
        hdTopBannerUseCase.bindLifecycle(owner, viewModelScope)
        updateProfileUseCase.bindLifecycle(owner, viewModelScope)

        // Registered on each bind to run on ON_RESUME, which starts the upgrade job for the
        // mission tab and then runs the three dialog checks in this order.
        owner.lifecycle.runOnEvent(Lifecycle.Event.ON_RESUME) {
            homeUpgradeUseCase.launch(HomePageTab.MISSION, viewModelScope)
            mqttLogoutUseCase.showMqttLogoutDialogIfNeeded()
            accountBlockLogoutUseCase.showDialogIfNeeded()
            noticeDialogUseCase.execute()
        }

        countryRegionUseCase?.bindScope(viewModelScope)
    }

}
