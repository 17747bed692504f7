/*
 * Supplies the common library with this app's settings and helper objects, and is registered under
 * a router path so the library can look it up. Most helpers are created lazily on first access and
 * then cached for the life of this instance. The getters instead re-read remote switches, device
 * checks or the current process on every access. Remote config lookups fall back to default
 * instances held in the companion object.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.lib.libCommon.config.DialogEdgeToEdgeSwitchConfig
import com.zebra.android.lib.libCommon.config.EdgeToEdgeSwitchConfig
import com.zebra.android.lib.libCommon.config.ILibCommonConfig
import com.zebra.biz.devtools.DevToolsServiceApi
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.config.ConfigServiceApi
import com.zebra.service.privacy.PrivacyServiceApi
import unnamed.ActivityLifecycleAdapter
import unnamed.AndroidIdConfig
import unnamed.AndroidIdStorage
import unnamed.AppContext
import unnamed.CalendarConfig
import unnamed.CalendarConfigImpl
import unnamed.CallbackRegistry
import unnamed.CdnImageLoader
import unnamed.BaseContextWrapper
import unnamed.CrashUserIdReporter
import unnamed.DeviceInfoConfig
import unnamed.DeviceInfoImpl
import unnamed.FontUtils
import unnamed.IdentityContextWrapper
import unnamed.ImageNetworkProvider
import unnamed.LangUtils
import unnamed.OaidConfig
import unnamed.OaidConfigImpl
import unnamed.PadConfig
import unnamed.PadConfigImpl
import unnamed.PageLifeCycleCallbacks
import unnamed.PendingActionQueue
import unnamed.ProcessUtils
import unnamed.UserIdUpdater

@Route(path = "/ILibCommonConfig/ILibCommonConfig")
class LibCommonConfig : ILibCommonConfig {

    /**
     * Nothing is set up here; every value below is produced on demand.
     */
    override fun init(context: Context?) {}

    /**
     * Read from the account service on each access rather than cached, so it follows whatever user
     * the service holds at that moment.
     */
    override val userId: Int
        get() = AccountServiceApi.userLogic.userId

    /**
     * Kotlin's lazy builds this once on first access, synchronized by default, and every later
     * read returns the same instance.
     */
    override val deviceInfoConfig: DeviceInfoConfig by lazy { DeviceInfoImpl() }

    override val oaidConfig: OaidConfig by lazy { OaidConfigImpl() }

    /**
     * Unlike its neighbours, this is assigned eagerly when the class is constructed, to the app's
     * own FontUtils object.
     */
    override val fontUtilsConfig: FontUtils = com.vallenix.android.zebraenglish.util.FontUtils

    override val buglyHelperConfig: UserIdUpdater by lazy { CrashUserIdReporter() }

    override val zLifecycleCallbackConfig: PendingActionQueue by lazy { ZLifecycleCallbackConfig() }

    override val langUtilsConfig: LangUtils by lazy { LangUtilsConfig() }

    override val bitmapCacheConfig: ImageNetworkProvider by lazy { CdnImageLoader() }

    override val androidIdConfig: AndroidIdConfig by lazy { AndroidIdStorage() }

    override val ytkActivityConfig: BaseContextWrapper by lazy { IdentityContextWrapper() }

    override val calendarConfig: CalendarConfig by lazy { CalendarConfigImpl() }

    override val padConfig: PadConfig by lazy { PadConfigImpl() }

    override val changeDefaultTimeZone: Boolean
        get() = true

    /**
     * Fixed at false, whatever the device or user.
     */
    override fun isPostNotificationFrogEnabled(): Boolean {
        return false
    }

    /**
     * Passes both arguments to the privacy service unchanged and returns its result.
     */
    override fun waitToPrivacyAgree(runIfDisagree: Boolean, privacyAgreeAction: () -> Unit): Boolean {
        return PrivacyServiceApi.waitToPrivacyAgree(runIfDisagree, privacyAgreeAction)
    }

    /**
     * Picks callbacks by process name on each read. The main process, whose name equals the
     * package name, gets the registry's shared map. A process whose name contains ":zebraMoment"
     * gets a single page callback. Any other process gets an empty map, including one with a null
     * name, which matches neither branch.
     */
    override val activityLifecycles: Map<String, ActivityLifecycleAdapter>
        get() {
            return when (ProcessUtils.getProcessName()) {
                AppContext.getContext().packageName ->
                    @Suppress("UNCHECKED_CAST")
                    (CallbackRegistry.callbacks as Map<String, ActivityLifecycleAdapter>)
                else -> when {
                    // A new PageLifeCycleCallbacks is built on each evaluation, so two reads of
                    // the property return distinct objects.
                    ProcessUtils.getProcessName()?.contains(":zebraMoment") == true -> {
                        val callbacks = PageLifeCycleCallbacks()
                        mapOf("PageLifeCycleCallbacks" to callbacks)
                    }
                    else -> emptyMap()
                }
            }
        }

    override val dialogEdgeToEdgeSwitchConfig: DialogEdgeToEdgeSwitchConfig
        get() {
            // The default is passed to the lookup, and the elvis also covers a null result, so
            // callers never receive null.
            return ConfigServiceApi.switchManager.getConfig(
                KEY_DIALOG_EDGE_TO_EDGE_CONFIG,
                DEFAULT_DIALOG_CONFIG,
                DialogEdgeToEdgeSwitchConfig::class.java
            ) ?: DEFAULT_DIALOG_CONFIG
        }


    /**
     * This follows the same lookup-then-default pattern as the dialog config, using the
     * activity-level key.
     */
    override val edgeToEdgeSwitchConfig: EdgeToEdgeSwitchConfig
        get() = ConfigServiceApi.switchManager.getConfig(
            KEY_EDGE_TO_EDGE_CONFIG,
            DEFAULT_CONFIG,
            EdgeToEdgeSwitchConfig::class.java
        ) ?: DEFAULT_CONFIG

    override val isGetLatestScreenSize: Boolean
        get() {
            // Passes false as the fallback, so the feature stays off unless the switch turns it
            // on.
            return ConfigServiceApi.switchManager.isEnabled(KEY_GET_LATEST_SCREEN_SIZE, false)
        }

    /**
     * This is true only when the device check allows safe toasts and dev tools enable them. The &&
     * short-circuits, so dev tools are not queried when the device disables them.
     */
    override val isShowSafeCallToast: Boolean
        get() = !DeviceUtils.isSafeToastDisabled() && DevToolsServiceApi.isSafeToastEnabled()

    /**
     * Defaults to true when the switch supplies no value.
     */
    override val enableRxPermissionErrorReturn: Boolean
        get() = ConfigServiceApi.switchManager
            .getBoolean(KEY_ENABLE_RXPERMISSION_ERROR_RETURN, true)

    /**
     * This uses the same HD check as the router config, so large-screen layout and HD routing
     * agree.
     */
    override val isLargeScreen: Boolean
        get() = DeviceUtils.isHD()

    override val isAutoRotateForceOpened: Boolean
        get() {
            return DeviceUtils.isAutoRotateForceOpened();
        }

    companion object {
        private const val KEY_EDGE_TO_EDGE_CONFIG = "libcommon.edgetoedge.config"
        private const val KEY_DIALOG_EDGE_TO_EDGE_CONFIG = "libcommon.dialog.edgetoedge.config"
        /**
         * The key follows the feature-name_version-name convention noted beside it. Renaming it
         * makes the code read a different switch, so values set under the old key stop applying.
         */
        private const val KEY_GET_LATEST_SCREEN_SIZE =
            "libcommon.getlastest.screenSize_7.40.0" // 注意：加上功能名_版本名
        private const val KEY_ENABLE_RXPERMISSION_ERROR_RETURN = "libcommon.rxpermission.errorreturn"

        /**
         * These are shared no-argument defaults, used both as the fallback given to getConfig and
         * as the null replacement.
         */
        private val DEFAULT_CONFIG = EdgeToEdgeSwitchConfig()
        private val DEFAULT_DIALOG_CONFIG = DialogEdgeToEdgeSwitchConfig()
    }
}
