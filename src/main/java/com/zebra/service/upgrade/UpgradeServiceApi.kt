package com.zebra.service.upgrade

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.vallenix.android.zebraenglish.util.ApkInstaller
import com.vallenix.android.zebraenglish.zdownload.OkHttpBuilderProvider
import com.vallenix.android.zebraenglish.zdownload.ZDownloadWrapperKt
import com.zebra.android.downloader.core.DownloadConfig
import com.zebra.android.downloader.state.DownloadState
import com.zebra.android.service.zebraUpgrade.ZebraUpgradeConfigManager
import java.io.File
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ApiResponse
import unnamed.ApkFileInfo
import unnamed.AppContext

/** The app's upgrade check: asks the server about this build's version code and keeps its answer. */
object UpgradeServiceApi {

    val upgradeHelper: UpgradeHelper = UpgradeHelper()

    val upgradeDialogClass: Class<*>
        get() = ZebraUpgradeConfigManager.config.upgradeDialogClass

    class CheckResult(val needed: Boolean)

    class UpgradeHelper internal constructor() {
        private val scope = MainScope()

        @Volatile
        private var info: UpgradeApi.UpgradeInfo? = null

        private fun store() = AppContext.get().getSharedPreferences("app_upgrade", Context.MODE_PRIVATE)

        private fun versionCode(): Long {
            val context = AppContext.get()
            return PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        }

        /**
         * Asks the server (again when [refresh], else only if nothing was answered yet). Needed when a
         * forced upgrade is out, or an optional one whose prompt was not yet confirmed.
         */
        suspend fun checkUpgrade(refresh: Boolean): CheckResult {
            if (refresh || info == null) {
                val response = UpgradeApi.getService().getUpgradeInfo(versionCode()).first()
                if (response is ApiResponse.Success) response.value.data?.let { info = it }
            }
            val confirmed = store().getLong(KEY_CONFIRMED, 0L)
            return CheckResult(isForced() || (isOptional() && info?.versionCode != confirmed))
        }

        fun checkUpgrade(refresh: Boolean, onDone: ((Boolean) -> Unit)?, onError: ((Throwable) -> Unit)?) {
            scope.launch {
                runCatching { checkUpgrade(refresh) }
                    .onSuccess { onDone?.invoke(it.needed) }
                    .onFailure { onError?.invoke(it) }
            }
        }

        fun hasUpdate(): Boolean = isForced() || isOptional()

        fun getUpgradeState(): Boolean = hasUpdate()

        fun isForced(): Boolean = info?.type == "forced"

        fun isOptional(): Boolean = info?.type == "optional"

        fun changeLog(): String = info?.changeLog.orEmpty()

        /** The prompt for this version was seen: an optional upgrade is not asked for again. */
        fun confirmUpgrade() {
            info?.let { store().edit().putLong(KEY_CONFIRMED, it.versionCode).apply() }
        }

        /** No version recorded yet gives [default]; a recorded earlier version means an upgrade. */
        fun isFirstInstall(default: Boolean): Boolean {
            val store = store()
            if (!store.contains(KEY_VERSION_CODE)) return default
            return !store.contains(KEY_UPGRADED_FROM)
        }

        /**
         * Downloads the new package, its progress on the upgrade settings' dialog, and hands it to the
         * installer; a download that fails goes to [onError].
         */
        fun startUpgrade(fromDialog: Boolean, onStart: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
            val upgrade = info ?: return
            val url = upgrade.downloadUrl ?: return
            val apk = File(AppContext.get().cacheDir, "upgrade/app_${upgrade.versionCode}.apk")
            val progress = ZebraUpgradeConfigManager.config.downloadAppProgressDialog
            progress?.setLoading(true)
            onStart?.invoke()
            scope.launch {
                val task = ZDownloadWrapperKt.createDownloadTask(GlobalScope, url, apk, DownloadConfig(false, OkHttpBuilderProvider(), 126))
                val ticker = launch { while (true) { progress?.setProgress(task.getState().progress.progress); delay(200) } }
                val state = task.await()
                ticker.cancel()
                progress?.dismiss()
                if (state is DownloadState.Completed) ApkInstaller.installApk(ApkFileInfo(apk))
                else onError?.invoke((state as? DownloadState.Failed)?.error ?: IOException("download stopped: $url"))
            }
        }

        private companion object {
            const val KEY_CONFIRMED = "upgrade.confirmed"
            const val KEY_VERSION_CODE = "last.version.code"
            const val KEY_UPGRADED_FROM = "upgraded.from"
        }
    }
}
