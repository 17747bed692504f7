package com.vallenix.android.zebraenglish.aioral.home.notice.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import com.vallenix.android.zebraenglish.aioral.home.notice.data.ServiceImproveNotice
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.common.util.DeviceUtils
import unnamed.GsonHolder
import unnamed.ThemeRes
import unnamed.UserPreferences
import unnamed.trackUrlWithDefaultTime

class ServiceImproveNoticeDialog : BaseHomeDialogFragment() {
    override fun innerCreateDialog(bundle: Bundle?): Dialog {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            val noticeJson = UserPreferences.getValue("NoticeDialogStore.cached_data")
            // Corrupt cached JSON yields null here instead of throwing out of composition.
            val serviceImproveNotice = runCatching {
                GsonHolder.GSON.fromJson(noticeJson, ServiceImproveNotice::class.java)
            }.getOrNull()

            // Without a parsed notice the composition draws nothing.
            if (serviceImproveNotice != null) {
                // On confirm the flag is stored as the string "true", so readers of that key must
                // compare text.
                NoticeDialogContent(
                    isHD = DeviceUtils.isPad(),
                    notice = serviceImproveNotice,
                    onConfirm = {
                        // 标记用户已确认提单改课弹窗
                        UserPreferences.setValue("NoticeDialogStore.confirmed", true.toString())
                        dismiss()
                    },
                    onLinkClick = {
                        ZebraActivityRouter.routeWithEmptyExtra(it)
                    }
                )
            }
        }
        return Dialog(requireContext(), ThemeRes.YtkFDialog_Theme_Dialog).apply {
            setContentView(composeView)
        }
    }

    /**
     * Back and outside taps cannot close it; in this class only the confirm button calls dismiss.
     */
    override fun cancelable(): Boolean {
        return false
    }

    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        "/expose/HomePageNotice/enter".trackUrlWithDefaultTime(
            "notice_type" to "lesson_modify",
        )
    }
}
