/*
 * Shows custom toasts: each helper notifies the toast config hook, inflates a layout, fills in the
 * message text and shows a centered toast. context() supplies the Context, preferring a live top
 * activity and falling back to the application context. On an activity's first use, context()
 * schedules adding ActivityDestroyObserver and tags the decor view, so later calls return before
 * that step. The dialog variants go through showDialogToast with a fixed duration of 2000.
 */
package com.vallenix.android.zebraenglish.util

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.zebra.android.lib.zebraUi.ZebraUiConfigManager

import kotlinx.coroutines.launch

import unnamed.ActivityStack
import unnamed.AppContextUtils
import unnamed.CompatUtils
import unnamed.LessonLayouts
import unnamed.ZLoadingViewIds

fun showToast(msg: String) {
    ZebraUiConfigManager.getInstance().toastConfig.onShowToast(msg)
    val view = View.inflate(context(), LessonLayouts.toast_new_ui, null)
    // context() is called again here, so the inflation and the toast each look up the top activity
    // separately.
    val dToast = CompatUtils.makeToast(context())
        .setView(view)
        .setText(ZLoadingViewIds.ytktoast_message_text, msg)
        .setCenterGravity().setDuration(2000)
    dToast.show()
}


/**
 * 获取当前页面的顶层 Activity 对应的 Context，
 * - 如果顶层 Activity 不合法，比如为空、被销毁或正在结束，使用 AppContextUtils.getAppContext()
 */
fun context(): Context {
    val activity = ActivityStack.getInstance().getTopActivity()
    if (activity == null || activity.isDestroyed || activity.isFinishing) {
        return AppContextUtils.getAppContext()!!
    }

    val cancelToastTag = activity.window.decorView.getTag(ZLoadingViewIds.cancel_toast_tag)
    // Only a stored Boolean true matches; an unset tag reads as null, so the call goes on to
    // registration.
    if (cancelToastTag == true) {
        return activity
    }

    // Registers the destroy observer only once per activity, marked by the decor view tag.
    activity.lifecycleScope.launch {
        activity.lifecycle.addObserver(ActivityDestroyObserver(activity))
        activity.window.decorView.setTag(ZLoadingViewIds.cancel_toast_tag, true)
    }
    return activity

}

fun showDialogToast(duration: Int, msg: String, showIcon: Boolean) {
    ZebraUiConfigManager.getInstance().toastConfig.onShowDialogToast(msg)
    val view = View.inflate(context(), LessonLayouts.zebra_dialog, null)
    // showIcon becomes the icon's enabled state: false from the default variant, isSuccess from
    // the flag variant.
    view.findViewById<ImageView>(ZLoadingViewIds.ytktoast_message_image).isEnabled = showIcon
    val dToast = CompatUtils.makeToast(context())
        .setView(view)
        .setText(ZLoadingViewIds.ytktoast_message_text, msg)
        .setCenterGravity().setDuration(duration)
    dToast.show()
}

fun showDefaultDialogToast(msg: String) {
    showDialogToast(2000, msg, false)
}

fun showDialogToastWithFlag(msg: String, isSuccess: Boolean) {
    showDialogToast(2000, msg, isSuccess)
}
