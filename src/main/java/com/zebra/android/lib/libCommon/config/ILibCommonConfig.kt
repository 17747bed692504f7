package com.zebra.android.lib.libCommon.config

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.ActivityLifecycleAdapter
import unnamed.AndroidIdConfig
import unnamed.CalendarConfig
import unnamed.BaseContextWrapper
import unnamed.DeviceInfoConfig
import unnamed.FontUtils
import unnamed.ImageNetworkProvider
import unnamed.LangProvider
import unnamed.OaidConfig
import unnamed.PadConfig
import unnamed.PendingActionQueue
import unnamed.UserIdUpdater

/**
 * What the app tells the common library (registered as /ILibCommonConfig/ILibCommonConfig): the
 * user, device helpers, the privacy gate, lifecycle callbacks and its switches.
 */
interface ILibCommonConfig : IProvider {
    val userId: Int
    val deviceInfoConfig: DeviceInfoConfig
    val oaidConfig: OaidConfig
    val fontUtilsConfig: FontUtils
    val buglyHelperConfig: UserIdUpdater
    val zLifecycleCallbackConfig: PendingActionQueue
    val langUtilsConfig: LangProvider
    val bitmapCacheConfig: ImageNetworkProvider
    val androidIdConfig: AndroidIdConfig
    val ytkActivityConfig: BaseContextWrapper
    val calendarConfig: CalendarConfig
    val padConfig: PadConfig
    val changeDefaultTimeZone: Boolean
    fun isPostNotificationFrogEnabled(): Boolean

    /** Runs the action once the user agrees to the privacy terms; true when it ran at once. */
    fun waitToPrivacyAgree(runIfDisagree: Boolean, privacyAgreeAction: () -> Unit): Boolean
    val activityLifecycles: Map<String, ActivityLifecycleAdapter>
    val dialogEdgeToEdgeSwitchConfig: DialogEdgeToEdgeSwitchConfig
    val edgeToEdgeSwitchConfig: EdgeToEdgeSwitchConfig
    val isGetLatestScreenSize: Boolean
    val isShowSafeCallToast: Boolean
    val enableRxPermissionErrorReturn: Boolean
    val isLargeScreen: Boolean
    val isAutoRotateForceOpened: Boolean
}
