/*
 * Requests one Android runtime permission from an activity and sends the result to a success
 * callback or a failure handler. On Android 13 and above, storage read/write permissions skip the
 * request and count as success. Other permissions go through RxTipPermissions inside
 * safeRxPermission. A grant, or on Android 14 and above a photo/video grant limited to items the
 * user selected, counts as success. The default failure handler turns the permission into a
 * numeric code and shows PermissionTipDialog with that code.
 */
package com.zebra.android.common.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.dialog.util.showDialogForJava
import com.vallenix.android.zebraenglish.util.RxTipPermissions
import com.zebra.android.common.base.YtkActivity
import unnamed.PermissionTipDialog as PermissionTipDialogFragment

object PermissionRequestHelper {

    /**
     * 请求单个权限，被拒绝时使用默认的权限提示弹窗
     */
    @SuppressLint("CheckResult")
    fun ZBBaseActivity.requestPermission(
        permission: String,
        onSuccess: () -> Unit
    ) {
        // Shorthand for checkPermission that uses defaultFailStrategy, so a denial shows the tip
        // dialog.
        checkPermission(permission, onSuccess, defaultFailStrategy)
    }

    /**
     * The failure handler gets the activity and the permission string, so one handler can serve
     * any permission; for each result the subscription emits, exactly one of onSuccess or onFail
     * runs.
     */
    @SuppressLint("CheckResult")
    fun YtkActivity.checkPermission(
        permission: String,
        onSuccess: () -> Unit,
        onFail: (YtkActivity, String) -> Unit
    ) {
        // Android 13 及以上不再申请存储读写权限，直接视为成功
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE ||
                    permission == Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            onSuccess()
            // Returning here keeps the request from also going to RxTipPermissions after onSuccess
            // has run.
            return
        }
        safeRxPermission {
            RxTipPermissions(this@checkPermission)
                .request(permission)
                .subscribe { granted ->
                    when {
                        granted -> onSuccess()
                        // Android14上申请图片/视频权限时，用户仅允许访问选中的照片和视频也视为成功
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                                && (permission == Manifest.permission.READ_MEDIA_IMAGES || permission == Manifest.permission.READ_MEDIA_VIDEO)
                                && ContextCompat.checkSelfPermission(
                            this@checkPermission,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        ) == PackageManager.PERMISSION_GRANTED -> {
                            // Reached only when the request reported not granted but
                            // READ_MEDIA_VISUAL_USER_SELECTED is held, meaning the user allowed
                            // only chosen photos/videos; this still counts as success.
                            onSuccess()
                        }

                        else -> onFail(this@checkPermission, permission)
                    }
                }
        }
    }

    /**
     * Puts a code under "permission.request.code" for the dialog: storage and media permissions
     * give 2, READ_PHONE_STATE gives 1, and any other permission gives -1. For example, a denied
     * READ_MEDIA_VIDEO sends 2.
     */
    val defaultFailStrategy: (YtkActivity, String) -> Unit = { activity, permission ->
        val bundle = Bundle().apply {
            putInt(
                "permission.request.code", when (permission) {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> 2
                    Manifest.permission.READ_EXTERNAL_STORAGE -> 2
                    Manifest.permission.READ_PHONE_STATE -> 1
                    Manifest.permission.READ_MEDIA_IMAGES -> 2
                    Manifest.permission.READ_MEDIA_VIDEO -> 2
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED -> 2
                    else -> -1
                }
            )
        }
        with(activity) {
            // The dialog is added through the activity's supportFragmentManager, with the dialog
            // class's simple name as its tag.
            showDialogForJava(
                supportFragmentManager, PermissionTipDialogFragment::class.java, activity,
                PermissionTipDialogFragment::class.java.simpleName,
                false,
                bundle, null
            )
        }
    }

}
