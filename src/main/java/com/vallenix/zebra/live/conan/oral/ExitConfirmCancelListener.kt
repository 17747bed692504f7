/*
 * Cancel handler for the exit confirm dialog: it records a button click labelled with the cancel
 * string, then dismisses the dialog.
 */
package com.vallenix.zebra.live.conan.oral

import android.content.DialogInterface
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.monitor.LiveTracker
import unnamed.VersionComparator

/**
 * 退出确认框取消的按钮回调
 */
internal object ExitConfirmCancelListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        LiveTracker.onAlertButtonClick(VersionComparator.getString(R.string.conanlive_cancel))
        dialog.dismiss()
    }
}
