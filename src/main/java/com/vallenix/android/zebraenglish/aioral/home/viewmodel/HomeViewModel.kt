/*
 * Groups the home screen's use cases in one ViewModel. Each parameter is typed by an interface and
 * defaults to a concrete implementation, so callers can pass substitutes; the class adds no
 * behaviour of its own.
 */
package com.vallenix.android.zebraenglish.aioral.home.viewmodel

import androidx.lifecycle.ViewModel
import com.vallenix.android.zebraenglish.aioral.home.redeem.usecase.RedeemCodeUseCase
import com.vallenix.android.zebraenglish.aioral.home.usecase.AccountBlockLogoutUseCase
import com.vallenix.android.zebraenglish.aioral.home.usecase.HomePreloadWebAppUseCase
import com.vallenix.android.zebraenglish.aioral.home.usecase.MqttLogoutUseCase
import com.zebra.biz.account.BizAccountServiceApi
import java.lang.ref.WeakReference
import unnamed.BlockLogoutHandler
import unnamed.ClipboardCheckable
import unnamed.HomeTabController
import unnamed.MqttLogoutHandler
import unnamed.DialogUseCase
import unnamed.NoticeDialogLauncher

/**
 * countryRegionUseCase is a Lazy: the account service is only asked for it the first time .value
 * is read, and callers must read .value.
 */
class HomeViewModel(
    val homePreloadWebAppUseCase: HomeTabController = HomePreloadWebAppUseCase(),
    val mqttLogoutUseCase: MqttLogoutHandler = MqttLogoutUseCase(),
    val accountBlockLogoutUseCase: BlockLogoutHandler = AccountBlockLogoutUseCase(),
    val redeemCodeUseCase: ClipboardCheckable = RedeemCodeUseCase(),
    val noticeDialogUseCase: DialogUseCase = NoticeDialogLauncher(),
) : ViewModel() {

    // Home 页面独立使用的业务
    val countryRegionUseCase = lazy { BizAccountServiceApi.getCountryRegionUseCase() }
}
