/*
 * Shows the app-upgrade prompt as a non-cancelable fragment dialog whose forced flag and change
 * log come from fragment arguments. After the views inflate, it logs an exposure event and wires
 * the later and update buttons to a shared click logger. It then fills a scrollable change log
 * and, for forced upgrades, hides the later button and adjusts the update button's margins by
 * device type. Clicks are tracked with the same page_type and update_type fields as the exposure
 * event.
 */
package com.zebra.android.service.zebraUpgrade.config

import android.app.Dialog
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.util.ui.gone
import com.zensazo.android.common.injector.ViewId
import com.zebra.android.R
import com.zebra.android.common.util.DeviceUtils
import com.zebra.service.upgrade.UpgradeServiceApi
import unnamed.DimensionUtils
import unnamed.ViewClickBinder
import unnamed.ViewSizeUpdater
import unnamed.trackUrlWithDefaultTime

/**
 * 升级弹窗
 */
class UpgradeDialog : BaseHomeDialogFragment() {
    override fun cancelable(): Boolean {
        return false
    }

    override fun innerCreateDialog(ble: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Dialog)
        dialog.setContentView(layoutRes)
        return dialog
    }

    /**
     * Read lazily from the arguments; missing arguments or a missing key yield false, so the
     * dialog defaults to optional.
     */
    val forced: Boolean by lazy {
        arguments?.getBoolean("UpgradeDialog.forced") ?: false
    }
    /**
     * A missing change log falls back to an empty string, which leaves the text view blank.
     */
    val changeLog: String by lazy {
        arguments?.getString("UpgradeDialog.change_log") ?: ""
    }

    fun isForced(): Boolean {
        return forced
    }

    @LayoutRes
    val layoutRes: Int = R.layout.dialog_upgrade_phone

    val clickLogger: UpgradeClickLogger = UpgradeClickLogger()

    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        trackUrlWithDefaultTime(
            "/expose/UpdatePage/enter",
            "page_type" to "popup",
            "update_type" to (if (isForced()) "forced" else "optional")
        )

        // Later only closes the dialog; dismissAllowingStateLoss does not throw if the fragment
        // state has already been saved.
        ViewClickBinder.bind(cancelButton) {
            clickLogger.logClick(true)
            dismissAllowingStateLoss()
        }
        // This handler starts the upgrade but does not itself dismiss the dialog.
        ViewClickBinder.bind(upgradeButton) {
            clickLogger.logClick(false)
            UpgradeServiceApi.upgradeHelper.startUpgrade(true, null, null)
        }
        changeLogText.setText(changeLog)
        changeLogText.setMovementMethod(ScrollingMovementMethod.getInstance())

        // Without the later button, the update button is repositioned. Pads get 24dp top and 19dp
        // bottom margins, phones get 20dp and 16dp, and both get a 48dp start margin.
        if (isForced()) {
            cancelButton.gone()
            if (DeviceUtils.isPad()) {
                ViewSizeUpdater.setTopMargin(DimensionUtils.dpToPx(24), upgradeButton)
                ViewSizeUpdater.setBottomMargin(DimensionUtils.dpToPx(19), upgradeButton)
                ViewSizeUpdater.setStartMargin(DimensionUtils.dpToPx(48), upgradeButton)
            } else {
                ViewSizeUpdater.setTopMargin(DimensionUtils.dpToPx(20), upgradeButton)
                ViewSizeUpdater.setBottomMargin(DimensionUtils.dpToPx(16), upgradeButton)
                ViewSizeUpdater.setStartMargin(DimensionUtils.dpToPx(48), upgradeButton)
            }
        }
        SlsClog.logEventToCategory("behavior/upgrade/show", "force" to isForced().toString())
    }

    @ViewId(resName = "cancelTv")
    private lateinit var cancelButton: TextView

    @ViewId(resName = "confirmTv")
    private lateinit var upgradeButton: TextView

    @ViewId(resName = "changeLogTv")
    private lateinit var changeLogText: AppCompatTextView


    /**
     * Inner, so it can read the fragment's forced flag. isCancel true logs button_name later;
     * false logs update.
     */
    inner class UpgradeClickLogger {
        fun logClick(isCancel: Boolean) {
            trackUrlWithDefaultTime(
                "/click/UpdatePage/button",
                "page_type" to "popup",
                "update_type" to (if (isForced()) "forced" else "optional"),
                "button_name" to if (isCancel) "later" else "update"
            )

        }
    }
}
