/*
 * Builds the settings screen: a Compose SettingView receives the current login state, a formatted
 * cache size and a fixed list of entry groups, and every tap on an entry comes back through one
 * click handler built in onCreate. That handler logs the tap and sends logged-out users to login
 * for entries that need it. Otherwise it dispatches by entry to log upload, network diagnosis,
 * cache clearing, the rating flow, or a page opened through ARouter or a web router. The cache
 * size lives in a MutableStateFlow that updateDiskUsage fills on start and again after a confirmed
 * clear, so the view recomposes without a manual refresh. Logout and cache clearing run as suspend
 * dialogs on lifecycleScope, so they end with the activity.
 */
package com.vallenix.android.zebraenglish.aioral.home.setting.activity

import android.content.pm.ResolveInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.aioral.home.misc.usecase.LoginStateUseCase
import com.vallenix.android.zebraenglish.aioral.home.setting.dialog.RateDialog
import com.vallenix.android.zebraenglish.dialog.ProgressDialog
import com.vallenix.android.zebraenglish.dialog.showAIOralAlertDialog
import com.vallenix.android.zebraenglish.dialog.util.dismissDialogForJava
import com.vallenix.android.zebraenglish.dialog.util.showDialogForJava
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.util.showToast
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.common.util.VendorUtils
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.uploader.UploaderServiceApi
import com.zebra.service.web.router.WebPageRouter
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityLoadTracker
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.NetworkDiagnoser
import unnamed.StringResourceIds
import unnamed.TaggedName
import unnamed.trackUrlWithDefaultTime

@Route(path = "/homeSupport/SettingActivity")
class SettingActivity : ZBBaseActivity(), BizLoggable {

    override val bizTag: BizTag = TaggedName("SettingActivity")

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarLight(): Boolean = true

    /**
     * The entry groups are computed once, when the activity object is constructed, so later
     * network changes do not alter the list until the activity is recreated; each inner list is
     * one group handed to SettingView as data.
     */
    private val entryGroups = listOf(
        listOf(SettingEntry.UPLOAD_LOG, SettingEntry.NETWORK_DIAGNOSTICS, SettingEntry.CLEAR_CACHE),
        listOf(
            SettingEntry.RATE_US,
            SettingEntry.ABOUT,
            SettingEntry.PERSONAL_INFO_COLLECT,
            SettingEntry.THIRD_PART_COLLECT,
            SettingEntry.SERVICE_AGREEMENT,
            SettingEntry.REPORT,
            SettingEntry.DELETE_ACCOUNT,
        )
    ).let {
        if (DeviceUtils.getInstance().networkInfo.isNotOnline())
            it + listOf(listOf(SettingEntry.DEBUG))
        else
            it
    }

    /**
     * Its init is called in onCreate before setContent starts collecting getLoginState(), and the
     * click handler reads that state's current value at tap time.
     */
    private val loginStateUseCase = LoginStateUseCase()

    /**
     * Holds the cache size in megabytes as text with one decimal; only updateDiskUsage writes it,
     * and the view reads it through collectAsState.
     */
    private val diskUsageState: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Keeps the running cache-clear dialog flow so a later tap can cancel it before starting a new
     * one.
     */
    private var clearDiskJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the start mark comes before all base-class setup; it
        // pairs with recordEnd in onResume.
        ActivityLoadTracker.recordStart(this)

        super.onCreate(savedInstanceState)

        // Single handler for every entry tap, passed to SettingView as entryClick.
        val onClickEntry: (SettingEntry) -> Unit = { entry ->
            trackUrlWithDefaultTime(
                "/click/SettingsPage/button",
                "button_name" to entry.frogName
            )
            if (entry.needLogin && !loginStateUseCase.getLoginState().value.isLogin) {
                BizAccountServiceApi.authLoginHelper.login(this)
            } else {
                when (entry) {
                    // 上传日志
                    SettingEntry.UPLOAD_LOG -> {
                        val context = this
                        val logManager = UploaderServiceApi.logManager

                        // A second tap during an upload only logs, so no second progress dialog or
                        // upload is started.
                        if (logManager.isUploading()) {
                            logger().debug("uploading, try later")
                        } else {
                            val message: String =
                                context.getString(StringResourceIds.zebra_common_uploading)
                            val options = bundleOf("message" to message)
                            // The progress dialog is shown and later dismissed under this same
                            // tag, which is how both upload callbacks find the dialog opened here.
                            val className: String = ProgressDialog::class.java.simpleName

                            showDialogForJava(
                                context.supportFragmentManager,
                                ProgressDialog::class.java,
                                context,
                                className,
                                false,
                                options,
                                null
                            )

                            // Both result callbacks end by dismissing the progress dialog, so it
                            // closes whichever way the upload finishes.
                            logManager.uploadLog(
                                null,
                                { _ ->
                                    logger().info("日志上传成功!")
                                    showToast("日志上传成功!")
                                    logManager.clearLog()
                                    dismissDialogForJava(
                                        context.supportFragmentManager,
                                        ProgressDialog::class.java,
                                        context,
                                        className,
                                        true
                                    )
                                },
                                { errorInfo ->
                                    logger().debug("日志上传失败! reason = $errorInfo")
                                    showToast("日志上传失败! reason = $errorInfo")
                                    logManager.clearLog()
                                    dismissDialogForJava(
                                        context.supportFragmentManager,
                                        ProgressDialog::class.java,
                                        context,
                                        className,
                                        true
                                    )
                                }
                            )
                        }
                    }

                    // 网络诊断
                    SettingEntry.NETWORK_DIAGNOSTICS -> {
                        NetworkDiagnoser.start(this)
                    }

                    // 清除
                    SettingEntry.CLEAR_CACHE -> {
                        // CacheManager.isClearing keeps a new clear from starting while one is
                        // still running.
                        if (!CacheManager.isClearing) {
                            // Cancels a confirm dialog left open by an earlier tap so only one
                            // clear flow runs from this screen; lifecycleScope also cancels it
                            // when the activity is destroyed.
                            clearDiskJob?.cancel()
                            clearDiskJob = lifecycleScope.launch {
                                showClearDiskAlert()
                            }
                        } else {
                            showToast("")
                        }
                    }

                    SettingEntry.RATE_US -> {
                        val context = this
                        val activity: YtkActivity = context.activity
                        val vendor = VendorUtils.getVendor()
                        val marketPackages = RateDialog.MARKET_PACKAGES
                        var marketApp: ResolveInfo? = null
                        // open the vendor's own app market directly when it is installed
                        if (marketPackages.containsKey(vendor)) {
                            val marketPackage = marketPackages[vendor]
                            marketApp = RateDialog.queryMarketActivities(activity)
                                .firstOrNull { it.activityInfo.packageName == marketPackage }
                        }
                        // Example: if the vendor has no key in MARKET_PACKAGES, or no installed
                        // market activity has the mapped package name, marketApp stays null and
                        // the in-app RateDialog is shown instead.
                        if (marketApp != null) {
                            RateDialog.openMarketDetail(activity, marketApp)
                        } else {
                            showDialogForJava(
                                context.supportFragmentManager,
                                RateDialog::class.java,
                                context,
                                RateDialog::class.java.simpleName
                            )
                        }
                    }

                    SettingEntry.ABOUT -> {
                        val context = this
                        ARouter.getInstance().build("/homeSupport/AboutActivity").navigation(context)
                    }

                    SettingEntry.PERSONAL_INFO_COLLECT -> {
                        // These three agreement pages are built on UrlHelper's host, so they
                        // switch hosts together with the account-deletion page.
                        ZebraActivityRouter.routeWithEmptyExtra(
                            "${UrlHelper.getBaseUrl()}/yun-webapp/conan-ai-oral-fe/conan-ai-oral-fe-oral-class-agreement/latest/oral-personal-information.html?isWebApp=true"
                        )
                    }

                    SettingEntry.THIRD_PART_COLLECT -> {
                        ZebraActivityRouter.routeWithEmptyExtra(
                            "${UrlHelper.getBaseUrl()}/yun-webapp/conan-ai-oral-fe/conan-ai-oral-fe-oral-class-agreement/latest/oral-third-party-information.html?isWebApp=true"
                        )
                    }

                    SettingEntry.SERVICE_AGREEMENT -> {
                        ZebraActivityRouter.routeWithEmptyExtra(
                            "${UrlHelper.getBaseUrl()}/yun-webapp/conan-ai-oral-fe/conan-ai-oral-fe-oral-class-agreement/latest/oral-class-agreement.html?isFullScreen=1&hideNavigation=1&disableHdFeature=1&isWebApp=true"
                        )
                    }

                    SettingEntry.REPORT -> {
                        ZebraActivityRouter
                            .routeWithEmptyExtra("https://pages.example/zebra-pages/ct/ct993.html")
                    }

                    SettingEntry.DELETE_ACCOUNT -> {
                        // Unlike the agreement pages, this page is opened through WebPageRouter
                        // with the activity passed as context.
                        WebPageRouter.startGeneralShareWebAppActivity(
                            activity,
                            "${UrlHelper.getBaseUrl()}/h5/conan-web-page/accountCancel.html"
                        )
                    }

                    SettingEntry.DEBUG -> {
                        ARouter.getInstance().build("/devTools/DebugActivity")
                            .navigation(activity)
                    }

                    else -> {
                    }
                }
            }
        }

        // Fills the cache size once on start; updateDiskUsage moves the size read itself off the
        // main thread.
        lifecycleScope.launch {
            updateDiskUsage()
        }
        loginStateUseCase.init(this@SettingActivity, lifecycleScope)

        setContent {
            SettingView(
                loginState = loginStateUseCase.getLoginState().collectAsState().value,
                version = diskUsageState.collectAsState().value,
                data = entryGroups,
                backClick = {
                    finish()
                },
                entryClick = onClickEntry,
                logoutClick = {
                    trackUrlWithDefaultTime(
                        "/click/SettingsPage/button",
                        "button_name" to "logout"
                    )
                    lifecycleScope.launch {
                        showLogoutDialog()
                    }
                },
            )
        }
    }

    /**
     * Reads the cache size in bytes on Dispatchers.IO, then formats it as megabytes with exactly
     * one fraction digit: 1572864 / 1048576 gives 1.5, and 5242880 gives 5.0. DecimalFormat rounds
     * half-even by default, so 1100000 bytes (about 1.049) shows as 1.0, and separators follow the
     * default locale.
     */
    private suspend fun updateDiskUsage() {
        val usage = withContext(Dispatchers.IO) {
            CacheManager.getCacheSize()
        }
        val df = DecimalFormat()
        df.minimumFractionDigits = 1
        df.maximumFractionDigits = 1
        val sizeText = df.format(usage.toDouble() / (1024 * 1024)) + ""
        diskUsageState.value = sizeText
    }

    /**
     * Suspends until the user answers the alert. On confirm, the disk is cleared on IO, and the
     * toast and fresh size read then run on Main, so diskUsageState is written from the main
     * thread.
     */
    private suspend fun showClearDiskAlert() {
        val confirm = showAIOralAlertDialog(
            title = "",
            message = "",
        )

        if (confirm) {
            withContext(Dispatchers.IO) {
                CacheManager.clearDisk()
                withContext(Dispatchers.Main) {
                    showToast("")
                    updateDiskUsage()
                }
            }
        }
    }

    /**
     * Records an exposure event, waits for the answer, then records confirm or cancel as the
     * button name; logout starts only on confirm.
     */
    private suspend fun showLogoutDialog() {
        trackUrlWithDefaultTime("/expose/LogOutConfirm/enter")
        val confirm = showAIOralAlertDialog(
            message = getString(StringResourceIds.setting_logout_dialog_desc),
        )
        val confirmToken = if (confirm) "confirm" else "cancel"
        trackUrlWithDefaultTime(
            "/click/LogOutConfirm/button",
            "button_name" to confirmToken
        )
        if (confirm) {
            // the account service's logout: the request, then the user's data cleared and the login page
            AccountServiceApi.logoutLogic.setDialogCancelable(this@SettingActivity, false)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so returning from a subpage counts as another
        // page entry.
        trackUrlWithDefaultTime("/expose/SettingsPage/enter")

        // Also runs on every resume, not only the first one after onCreate.
        ActivityLoadTracker.recordEnd(this)
    }

    object UrlHelper {
        /**
         * Chooses the host by DeviceUtils.isInternalBuild: internal builds get the test host, and
         * every other build gets the other host.
         */
        fun getBaseUrl(): String {
            DeviceUtils.getInstance()
            // the hosts of the app's agreement pages (ZebraPrivacyConfig)
            return if (DeviceUtils.isInternalBuild()) {
                "https://portal-test.example"
            } else {
                "https://portal.example"
            }
        }
    }
}
