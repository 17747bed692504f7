/*
 * Shows the about screen as a Compose AboutView and wires its callbacks. Tapping the version
 * several times quickly opens a dialog with build and device details and copies the same text to
 * the clipboard. The service line asks for confirmation before opening the dialer. Back closes the
 * screen, and upgrade starts an upgrade check. Load timing starts in onCreate and ends in
 * onResume.
 */
package com.vallenix.android.zebraenglish.aioral.home.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.dialog.showAIOralAlertDialog
import com.vallenix.android.zebraenglish.util.AppUtils
import com.vallenix.android.zebraenglish.util.showDialogToast
import com.vallenix.android.zebraenglish.util.showToast
import com.zebra.android.common.util.VendorUtils
import com.zebra.android.common.util.ZbOAIDHelper
import com.zebra.curry.resources.LangUtils
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.upgrade.UpgradeServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityLoadTracker
import unnamed.AppContext
import unnamed.AssetExistenceChecker
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.CompatUtils
import unnamed.DeviceInfoUtil
import unnamed.DismissOnClickListener
import unnamed.StringResourceIds
import unnamed.TaggedName

@Route(path = "/homeSupport/AboutActivity")
class AboutActivity : ZBBaseActivity(), BizLoggable {
    /**
     * Built once, so bizTag returns the same instance on every read.
     */
    private val aboutBizTag = TaggedName("AboutActivity")

    override val bizTag: BizTag get() = aboutBizTag

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the measured load time includes the base activity's
        // setup.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
        setContent {
            // All behaviour lives in these callbacks; AboutView only reports the clicks.
            AboutView(
                showUpgradeTip = UpgradeServiceApi.upgradeHelper.getUpgradeState(),
                onVersionClick = {
                    // Hidden debug info: shown when the recorded taps span at most three seconds
                    val clickTimes = AssetExistenceChecker.tempLongArray
                    System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.size - 1)
                    clickTimes[clickTimes.size - 1] = SystemClock.uptimeMillis()
                    if (clickTimes[clickTimes.size - 1] - clickTimes[0] <= 3000) {
                        // A new tap must then build a fresh burst before the dialog can open
                        // again.
                        CompatUtils.fillLongs(clickTimes, 4, 0)
                        // Checks ijiami.dat first, so if both assets exist the label is "ijiami".
                        // If neither exists, the text "null" is shown.
                        val JIAGU =
                            if (AssetExistenceChecker.INSTANCE.checkAssetExists("ijiami.dat")) "ijiami" else if (AssetExistenceChecker.INSTANCE.checkAssetExists(
                                    "libjiagu.so"
                                )
                            ) "360" else "null"
                        // One "KEY:value" entry per line. The build fields come from string
                        // resources read through the app context.
                        val msg =
                            "VERSION_CODE:" + DeviceInfoUtil.getVersionCode() + "\n" +
                                    "BUILD_TIME:" + AppContext.get()
                                .getString(StringResourceIds.build_time) + "\n" +
                                    "COMMIT_HASH:" + AppContext.get()
                                .getString(StringResourceIds.commit_hash) + "\n" +
                                    "Vendor:" + VendorUtils.getVendor() + "\n" +
                                    "SDK_VERSION:" + AppContext.get()
                                .getString(StringResourceIds.sdk_version) + "\n" +
                                    "Jiagu:" + JIAGU + "\n" +
                                    "MODEL: " + Build.MODEL + "\n" +
                                    "OAID:" + ZbOAIDHelper.oaid + "\n" +
                                    "isDevice64Arch: " + AppUtils.supports64BitAbi() + "\n" +
                                    "isAppSupport64Bit: " + Process.is64Bit() + "\n" +
                                    "userId: " + AccountServiceApi.userLogic.userId
                        // Used as the dialog title and as the clipboard label, so both show the
                        // same name.
                        val infoTitle = LangUtils.getString(StringResourceIds.about_app_info)
                        // setCancelable(false) stops back presses and outside touches from closing
                        // the dialog; only the OK button is left.
                        AlertDialog.Builder(this@AboutActivity).apply {
                            setTitle(infoTitle)
                            setMessage(msg)
                            setCancelable(false)
                            setPositiveButton(
                                "OK",
                                DismissOnClickListener()
                            )
                            create().show()
                        }
                        (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager?)?.apply {
                            // If setPrimaryClip throws, runCatching swallows the error and the
                            // copied toast is skipped. If the clipboard service is missing, the
                            // as? cast yields null and nothing is copied.
                            runCatching {
                                setPrimaryClip(ClipData.newPlainText(infoTitle, msg))
                                showToast(LangUtils.getString(StringResourceIds.about_app_info_copied))
                            }
                        }
                    }
                },
                onServiceLineClick = {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The dialog suspends until the user chooses, and takeIf lets only a true
                        // result go on to dial. The coroutine uses lifecycleScope, so it is
                        // cancelled when the activity is destroyed.
                        showAIOralAlertDialog(
                            message = "400 000 0000",
                            confirmText = "拨打",
                            cancelText = "取消"
                        )
                            .takeIf { it }
                            ?.run {
                                // Throwable is caught so a device without a dialer app gets a
                                // message instead of a crash.
                                try {
                                    // ACTION_DIAL opens the dialer with the number filled in but
                                    // does not place the call, so no call permission is needed.
                                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")))
                                } catch (e: Throwable) {
                                    // Inside run, this is the Boolean result, so the activity must
                                    // be named explicitly to get its logger.
                                    BizLoggable.logger(this@AboutActivity).error(e, "doPhoneCallAction error")
                                    showDialogToast(2000, "无法打开拨号界面", false)
                                }
                            }
                    }
                },
                onBackClick = {
                    finish()
                },
                onUpgradeClick = {
                    UpgradeServiceApi.upgradeHelper.checkUpgrade(
                        true,
                        null,
                        null
                    )
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after the base onResume.
        ActivityLoadTracker.recordEnd(this)
    }

    override fun isFullScreen(): Boolean = true

    override fun isStatusBarLight(): Boolean = true

}
