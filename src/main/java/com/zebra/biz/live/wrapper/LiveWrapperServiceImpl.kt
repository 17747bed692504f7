/*
 * A router-registered live provider whose getters return holder-held instances and whose init
 * prepares the live wrapper per process. Init goes through LiveServiceHolder.service rather than
 * this instance, so nothing happens while that holder is null. In the main process the wrapper is
 * initialized at once, and its storage directory is set only after privacy agreement. In a
 * ':zebraMoment' process, initialize, storage setup and onCleanup run immediately, in that order.
 */
package com.zebra.biz.live.wrapper

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.storage.StorageUtil
import com.vallenix.zebra.live.common.disklrucache.TutorDiskCacheHelper
import com.zebra.android.common.util.DeviceUtils
import com.zebra.service.privacy.PrivacyServiceApi
import java.io.File
import unnamed.AppContext
import unnamed.ChangeUserChecker
import unnamed.EncryptReporter
import unnamed.LiveActivityLauncher
import unnamed.LiveActivityLauncherHolder
import unnamed.LiveAndroidWrapper
import unnamed.LiveAndroidWrapperHolder
import unnamed.LiveResourceListener
import unnamed.LiveServiceHolder
import unnamed.PredownloadLogger
import unnamed.PredownloadLoggers
import unnamed.PredownloadResourceListener
import unnamed.ProcessNameUtil

@Route(path = "/liveWrapper/LiveWrapperService")
class LiveWrapperServiceImpl: LiveWrapperService {

    /**
     * ARouter's per-provider hook is kept empty; the real setup is in the no-argument init.
     */
    override fun init(context: Context?) {

    }

    override fun init() {
        // 主进程
        val mainProcessName = AppContext.getApplication().packageName
        var currentProcessName = ProcessNameUtil.getProcessName()
        // Package names cannot contain ':', so at most one of the two branches below runs; a null
        // process name skips both.
        if (mainProcessName == currentProcessName) {
            // This runs before the privacy callback, so the wrapper is initialized even while
            // storage setup still waits.
            LiveServiceHolder.service?.getLiveAndroidWrapper()?.initialize(AppContext.getApplication())
            //隐私协议通过之后，才执行以下初始化
            PrivacyServiceApi.waitToPrivacyAgree(false) {
                val liveService: LiveWrapperService? = LiveServiceHolder.service
                liveService?.getLiveAndroidWrapper()?.let { liveAndroidWrapper ->
                    val application = AppContext.getApplication()
                    // Storage goes under the external package dir in "tvFiles". ensureDirectory runs
                    // first so setStorageDir gets the prepared directory.
                    val tvFilesDir = File(StorageUtil.externalPackageDir.value, "tvFiles")
                    StorageUtil.ensureDirectory(tvFilesDir)
                    liveAndroidWrapper.setStorageDir(application, tvFilesDir)
                }
            }
        }

        // 化身表演进程
        val processName = ProcessNameUtil.getProcessName()

        processName?.let {
            // No privacy wait applies here; initialize comes before setStorageDir, and onCleanup
            // runs last, after the directory is set.
            if (it.contains(":zebraMoment")) {
                val liveService: LiveWrapperService? = LiveServiceHolder.service
                liveService?.getLiveAndroidWrapper()?.initialize(AppContext.getApplication())
                liveService?.getLiveAndroidWrapper()?.let { liveAndroidWrapper ->
                    val application = AppContext.getApplication()
                    val tvFilesDir = File(StorageUtil.externalPackageDir.value, "tvFiles")
                    StorageUtil.ensureDirectory(tvFilesDir)
                    liveAndroidWrapper.setStorageDir(application, tvFilesDir)
                }
                liveService?.getLiveAndroidWrapper()?.onCleanup()
            }

        }
    }

    override fun getLiveAndroidWrapper(): LiveAndroidWrapper {
        return LiveAndroidWrapperHolder.instance
    }

    override fun clearExpiredData() {
        TutorDiskCacheHelper.clearExpiredData()
    }

    override fun getDataDir(): File {
        return TutorDiskCacheHelper.getDataDir()
    }

    override fun getLivePredownloadWrapper(): LiveResourceListener {
        return PredownloadResourceListener.instance
    }

    override fun getLiveActivityLauncher(): LiveActivityLauncher {
        return LiveActivityLauncherHolder.instance
    }

    override fun getLiveAndroidArgumentConstWrapper(): ChangeUserChecker {
        return EncryptReporter.instance
    }

    override fun setLivePredownloadLoggerWrapper(wrapper: PredownloadLogger) {
        // Overwrites the shared logger, so only the most recent wrapper passed in is kept.
        PredownloadLoggers.instance = wrapper
    }

    override fun isTest(): Boolean {
        // Both checks must hold; when network.isNotOnline() is false, isTestDevice is never
        // evaluated.
        return DeviceUtils.getInstance().network.isNotOnline() && DeviceUtils.isTestDevice()
    }
}
