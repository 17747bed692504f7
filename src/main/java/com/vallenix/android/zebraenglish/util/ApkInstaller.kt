/*
 * Launches the system installer for a downloaded APK and posts a tap-to-install notification when
 * it cannot. installApk checks the file and then runs checkPermissionToInstall on the main
 * dispatcher. That method either opens the installer directly, asks for the unknown-sources
 * permission through RxTipPermissions, or sends the user to the settings screen and waits for its
 * result. startInstaller and the notification both build their intent with getInstallAppIntent.
 * INSTALL_SUCCESS is returned once the installer intent is built and passed to startActivity; it
 * does not confirm that the package was installed.
 */
package com.vallenix.android.zebraenglish.util

import android.annotation.TargetApi
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import com.vallenix.android.zebraenglish.R
import com.zebra.android.common.util.RxTipPermissions
import com.zebra.curry.resources.LangUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.ActivityStack
import unnamed.ApkFileInfo
import unnamed.AppUtils
import unnamed.AppFileUtils
import unnamed.Logger

object ApkInstaller {

    private suspend fun checkPermissionToInstall(apkFile: File?): ApkInstallResult {
        if (apkFile == null || !apkFile.exists()) {
            return ApkInstallResult.FILE_NOT_EXIST
        }

        // runCatching is inline, so each return inside the lambda leaves the whole function; the
        // CHECK_PERMISSION_ERROR at the end is reached only when the block throws.
        kotlin.runCatching {
            if (AppUtils.getAppContext().packageManager.canRequestPackageInstalls()) {
                //已经有安装未知来源权限
                val installResult = startInstaller(apkFile)
                Logger.tag("UpgradeHelper")
                Logger.d("already has permission, doStartInstallIntent")
                return installResult
            }

            // Without a foreground activity no permission prompt can be shown, so this returns
            // UNKNOWN and does not fall through to the settings screen.
            val topActivity = ActivityStack.getInstance().topActivity ?: return ApkInstallResult.UNKNOWN
            // The lambda re-reads canRequestPackageInstalls, so the boolean reflects whether the
            // permission is actually held.
            val requestPermissionResult = RxTipPermissions(topActivity).request {
                topActivity.packageManager.canRequestPackageInstalls()
            }

            Logger.tag("UpgradeHelper")
            Logger.d("RxTipPermissions.request() = $requestPermissionResult")
            return if (requestPermissionResult) {//允许获取安装未知来源权限
                startInstaller(apkFile)
            } else {//去授权安装未知来源权限
                // When the permission is refused, the user is sent to the system unknown-sources
                // screen and the flow suspends until that screen returns.
                startInstallPermissionSettingActivity(apkFile)
            }
        }.onFailure {
            it.printStackTrace()
            Logger.tag("UpgradeHelper")
            Logger.d("checkPermissionToInstall throw exception = $it")
        }

        return ApkInstallResult.CHECK_PERMISSION_ERROR
    }

    /**
     * A null intent, because the file is gone or building it threw, yields START_INSTALLER_FAIL.
     */
    private fun startInstaller(apkFile: File?): ApkInstallResult {
        getInstallAppIntent(apkFile, true)?.let {
            Logger.tag("UpgradeHelper")
            Logger.d("startActivity installer")
            AppUtils.getAppContext()?.startActivity(it)
            return ApkInstallResult.INSTALL_SUCCESS
        }
        return ApkInstallResult.START_INSTALLER_FAIL
    }

    /**
     * The read grant lets the installer open the URI from AppFileUtils. NEW_TASK is needed when
     * starting from the application context rather than an activity. Returns null if the file is
     * missing or any step throws.
     */
    private fun getInstallAppIntent(file: File?, isNewTask: Boolean): Intent? {
        kotlin.runCatching {
            if (file != null && file.exists()) {
                val intent = Intent(Intent.ACTION_VIEW)
                val apkUri = AppFileUtils.getFileUri(file)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
                if (isNewTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                return intent
            }
        }.onFailure {
            Logger.tag("UpgradeHelper")
            Logger.d("getInstallAppIntent exception = $it")
        }
        return null
    }

    suspend fun installApk(apkFileInfo: ApkFileInfo?): ApkInstallResult? {
        Logger.tag("UpgradeHelper")
        Logger.d("calling installApk")
        // Removes the notification with id 199, the same id posted below, so a notice left by an
        // earlier attempt does not remain.
        val appContext = AppUtils.getAppContext()
        (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(199)

        val apkFile = apkFileInfo?.apkFile
        if (apkFileInfo == null || apkFile == null || !apkFile.exists()) {
            Logger.tag("UpgradeHelper")
            Logger.d("apkFile not exist, cancel installApk")
            return ApkInstallResult.FILE_NOT_EXIST
        }

        Logger.tag("UpgradeHelper")
        Logger.d("call checkPermissionToInstall")
        // Permission prompts and activity launches must run on the main thread; immediate skips
        // the re-dispatch if the caller is already on it.
        val result = withContext(Dispatchers.Main.immediate) {
            checkPermissionToInstall(apkFileInfo.apkFile)
        }

        Logger.tag("UpgradeHelper")
        Logger.d("checkPermissionToInstall result = $result")
        // Any outcome short of a launched installer leaves a notification that reopens the
        // installer when tapped.
        if (result != ApkInstallResult.INSTALL_SUCCESS) {
            Logger.tag("UpgradeHelper")
            Logger.d("send InstallAppNotification")
            val builder = NotificationCompat.Builder(appContext, "zebra-download-install-app")
            builder.setContentTitle(LangUtils.f(R.string.zebraupgrade_app_upgrade_notification))
                .setContentText(LangUtils.f(R.string.zebraupgrade_click_to_upgrade_latest))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())

            // If the icon lookup or intent building throws, the notification is still built, only
            // without those parts.
            kotlin.runCatching {
                builder.setSmallIcon(appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA).icon)

                getInstallAppIntent(apkFile, true)?.let {
                    // Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is used
                    // there; request code 0 means a repeat call reuses the same PendingIntent
                    // slot.
                    builder.setContentIntent(
                        PendingIntent.getActivity(
                            appContext, 0, it,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
                        )
                    )
                }
            }.onFailure { it.printStackTrace() }

            val notification = builder.build()

            val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists does not make a second channel; it only
            // updates the name and description.
            val channel = NotificationChannel(
                "zebra-download-install-app",
                "download and install app notification",
                NotificationManager.IMPORTANCE_LOW
            )
            channel.description = LangUtils.f(R.string.zebraupgrade_app_install_notification)
            notificationManager.createNotificationChannel(channel)

            // Posting with id 199 replaces any notification still shown from an earlier failure.
            notificationManager.notify(199, notification)
        }
        return result
    }

    @TargetApi(Build.VERSION_CODES.O)
    private suspend fun startInstallPermissionSettingActivity(apkFile: File?): ApkInstallResult {
        var result: ApkInstallResult = ApkInstallResult.UNKNOWN
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + AppUtils.getAppContext().packageName))
        val activity = ActivityStack.getInstance().topActivity
        var launcher: ActivityResultLauncher<Intent>? = null
        val activityResult = try {
            // With no top activity, activityResult stays null, which the check below treats as a
            // refusal.
            if (activity == null) null else suspendCancellableCoroutine<ActivityResult> {
                launcher = activity.activityResultRegistry.register("ApkInstaller", ActivityResultContracts.StartActivityForResult(), ApkInstallerResultCallback(it))
                launcher?.launch(intent)
            }
        } finally {
            launcher?.unregister()
        }

        // Even after RESULT_OK, the permission is re-checked; if it is still missing or the check
        // throws, the result stays UNKNOWN.
        if (activityResult?.resultCode == Activity.RESULT_OK) {
            Logger.tag("UpgradeHelper")
            Logger.d("startInstallPermissionSettingActivity resultCode = RESULT_OK")
            kotlin.runCatching {
                //在设置界面识别安装权限是否已经去授权了
                if (AppUtils.getAppContext().packageManager.canRequestPackageInstalls()) {
                    result = startInstaller(apkFile)
                }
            }
        } else {
            Logger.tag("UpgradeHelper")
            Logger.d("startInstallPermissionSettingActivity resultCode != RESULT_OK")
            result = ApkInstallResult.UNAUTHORIZED_INSTALL_PERMISSION
        }
        return result
    }
}
