/*
 * Extends RxPermissions so that each request first shows a tip overlay for ungranted permissions
 * that have an entry in PermissionTipUtils. When a tip is needed, the real request is delayed by
 * delaySeconds on the main thread so the tip is seen first. Both paths pass through
 * ComplianceTransformer. A config flag can turn stream errors into denied results. Every denied
 * result is then rechecked with hasPermission, so partial media access counts as granted.
 * activityRef is shared with PermissionTipUtils and read again when results are mapped.
 */
package com.vallenix.android.zebraenglish.util

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.android.lib.libCommon.LibCommonConfigManager
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import io.reactivex.Observable as Observable2
import kotlinx.coroutines.launch
import unnamed.ActivityStack
import unnamed.CollectionUtils
import unnamed.EnsureEachTransformer
import unnamed.EnsureTransformer
import unnamed.MainThreadSchedulers
import unnamed.Permission
import unnamed.PermissionTipUtils
import unnamed.PermissionUtils
import unnamed.RxPermissions
import unnamed.StackTraceUtils

/**
 * RxPermissions 扩展类, 加入提示弹窗.
 */
class RxTipPermissions : RxPermissions {
    /**
     * Seconds the actual permission request waits after the tip is shown; used only when
     * PermissionTipUtils.needsTip is true.
     */
    var delaySeconds: Long = 2
    /**
     * Delay handed to PermissionTipUtils.showTip, read each time showTipDialog runs.
     */
    var tipDelay: Long = 0

    /**
     * Weak, so this helper does not keep the activity alive. It stays null if the fragment had no
     * activity at construction; the denied-result rechecks are then skipped.
     */
    var activityRef: WeakReference<FragmentActivity>? = null

    constructor(activity: FragmentActivity) : super(activity) {
        activityRef = WeakReference(activity)
    }

    constructor(fragment: Fragment) : super(fragment) {
        fragment.activity?.let { activityRef = WeakReference(it) }
    }

    /**
     * When the base class throws IllegalStateException, the check falls back to
     * checkSelfPermission on the top activity from ActivityStack. If there is no top activity, it
     * rethrows with the original message plus a note.
     */
    override fun isGranted(permission: String): Boolean {
        return try {
            super.isGranted(permission)
        } catch (e: IllegalStateException) {
            val topActivity = ActivityStack.getInstance().currentActivity()
            topActivity?.let { isPermissionGranted(it, permission) }
                ?: throw IllegalStateException(e.message + " currentActivity is null")
        }
    }

    /**
     * Same fallback as isGranted, using the top activity's PackageManager policy-revocation check
     * for this package.
     */
    override fun isRevoked(permission: String): Boolean {
        return try {
            super.isRevoked(permission)
        } catch (e: IllegalStateException) {
            val topActivity = ActivityStack.getInstance().currentActivity()
            topActivity?.let { it.packageManager.isPermissionRevokedByPolicy(permission, it.packageName) }
                ?: throw IllegalStateException(e.message + " currentActivity is null")
        }
    }

    override fun request(vararg permissions: String): Observable2<Boolean> {
        showTipDialog(this, *permissions)
        // Tip branch: a TRIGGER is emitted after the delay and EnsureTransformer performs the
        // request; without a tip, the base request starts immediately.
        var requestOb = if (PermissionTipUtils.needsTip(*permissions)) {
            // 延迟 delaySeconds 秒后再发起权限请求
            val scheduler = MainThreadSchedulers.MAIN_THREAD ?: throw NullPointerException("scheduler == null")
            Observable2.just(RxPermissions.TRIGGER)
                .delay(delaySeconds, TimeUnit.SECONDS, scheduler)
                .compose(EnsureTransformer(this, *permissions))
                .compose(ComplianceTransformer())
        } else {
            val itemDao = super.request(*permissions)
            itemDao.compose(ComplianceTransformer())
        }
        // With the flag off, errors reach the subscriber; with it on, they are logged and become a
        // single false.
        if (LibCommonConfigManager.getConfig().enableRxPermissionErrorReturn) {
            requestOb = requestOb.onErrorReturn { e ->
                logError(e, *permissions)
                false
            }
        }
        // Only false is rechecked. For example, a READ_MEDIA_IMAGES request on Android 14 where
        // the user picked selected photos may report false, but hasPermission returns true, so
        // true is emitted.
        return requestOb.map {
            val activity = activityRef?.get()
            if (activity == null || it != false) {
                return@map it
            }
            return@map permissions.all { hasPermission(activity, it) }
        }
    }

    fun requestEach(vararg permissions: String): Observable2<Permission> {
        showTipDialog(this, *permissions)
        // Unlike request, both branches go through EnsureEachTransformer; the only difference is
        // the tip delay.
        var requestOb = if (PermissionTipUtils.needsTip(*permissions)) {
            // 延迟 delaySeconds 秒后再发起权限请求
            val scheduler = MainThreadSchedulers.MAIN_THREAD ?: throw NullPointerException("scheduler == null")
            Observable2.just(RxPermissions.TRIGGER)
                .delay(delaySeconds, TimeUnit.SECONDS, scheduler)
                .compose(EnsureEachTransformer(this, *permissions))
                .compose(ComplianceTransformer())
        } else {
            val itemDao: Observable2<Permission> = Observable2.just(RxPermissions.TRIGGER)
                .compose(EnsureEachTransformer(this, *permissions))
                .compose(ComplianceTransformer())
            itemDao
        }
        if (LibCommonConfigManager.getConfig().enableRxPermissionErrorReturn) {
            // On error, the stream continues with one denied Permission per requested name, after
            // any items already emitted.
            requestOb = requestOb.onErrorResumeNext { error: Throwable ->
                logError(error, *permissions)
                Observable2.fromIterable(permissions.map {
                    Permission(it, false, true)
                })
            }
        }
        // Each denied item is upgraded to granted when hasPermission now passes; the name and
        // rationale flag are kept.
        return requestOb.map{
            if (it.granted) {
                return@map it
            }
            val activity = activityRef?.get()
                ?: return@map it
            return@map if (hasPermission(activity, it.name)) Permission(it.name, true, it.shouldShowRequestPermissionRationale) else it
        }
    }

    companion object {
        /**
         * Sends one log event holding the comma-joined permission names and the stack trace text.
         */
        fun logError(e: Throwable, vararg permissions: String) {
            val errorDesc = permissions.joinToString(", ")
            SlsClog.logEvent(
                "RxTipPermissionsException",
                "errorDesc" to errorDesc,
                "error" to StackTraceUtils.stackTraceToText(e)
            )
        }

        /**
         * Context.checkSelfPermission needs API 23, hence the TargetApi annotation.
         */
        @TargetApi(Build.VERSION_CODES.M)
        fun isPermissionGranted(activity: FragmentActivity, permission: String): Boolean {
            return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }

        fun showTipDialog(rxTipPermissions: RxTipPermissions, vararg permissions: String) {
            // Shares this instance's activity reference with PermissionTipUtils before asking it
            // for the current activity.
            PermissionTipUtils.activityRef = rxTipPermissions.activityRef
            val tipDelay = rxTipPermissions.tipDelay

            val activity = PermissionTipUtils.currentActivity() ?: return
            // 只提示尚未授予且在提示表中的权限
            val tipPermissions = ArrayList<String>()
            // For example, if CAMERA is granted and RECORD_AUDIO is ungranted and has a tip, only
            // RECORD_AUDIO is tipped. If nothing qualifies, no view is touched.
            for (permission in permissions) {
                if (!PermissionUtils.hasPermissions(activity, permission)
                    && PermissionTipUtils.permissionTips.containsKey(permission)
                ) {
                    tipPermissions.add(permission)
                }
            }
            if (CollectionUtils.isEmpty(tipPermissions)) {
                return
            }
            val contentView = activity.window.decorView.findViewById<View>(android.R.id.content) as? ViewGroup
                ?: return
            // Removes any earlier tip view so overlays do not stack when requests repeat.
            PermissionTipUtils.dialogBinding?.root?.let { contentView.removeView(it) }
            // Runs in the activity's lifecycleScope, so it is cancelled when the activity is
            // destroyed. The Job is kept in tipJob.
            PermissionTipUtils.tipJob = activity.lifecycleScope.launch(Dispatchers.Main.immediate) {
                PermissionTipUtils.showTip(tipDelay, activity, contentView, tipPermissions)
            }
        }

        /**
         * Treats images or video as granted on Android 14+ when READ_MEDIA_VISUAL_USER_SELECTED is
         * held; every other case is a plain self-permission check.
         */
        fun hasPermission(activity: FragmentActivity, permission: String): Boolean {
            // Android 14 起仅授予部分照片/视频访问也视为已授权
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && (permission == android.Manifest.permission.READ_MEDIA_IMAGES || permission == android.Manifest.permission.READ_MEDIA_VIDEO)
                && isPermissionGranted(activity, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            ) {
                true
            } else isPermissionGranted(activity, permission)
        }
    }

}
