/*
 * Sets up crash and monitoring reporting at startup on the main thread: Bugly, xCrash, Sentry and
 * then the Octopus client with its RUM module. It finishes by wrapping the default uncaught
 * exception handler. The Octopus part builds shared singletons under locks: the client in
 * OctopusHolder, a RumInitializer attached to it, and a one-time native crash handler guarded by
 * NativeCrashState. RUM needs the Octopus client and the native crash step needs RUM, and each
 * step throws IllegalStateException if that order is broken. Each init logs its name through
 * LogFactory first.
 */
package com.vallenix.android.zebraenglish.startup

import android.app.Application
import android.content.Context
import android.os.Process

import androidx.compose.runtime.internal.StabilityInferred

import com.vallenix.android.zebraenglish.storage.ResourceFileHelper
import com.vallenix.android.zebraenglish.storage.StorageUtil
import com.vallenix.android.zebraenglish.util.AppUtils
import com.cytavel.octopus.android.Site
import com.cytavel.octopus.android.ndk.internal.InProcJni
import com.rousetime.android_startup.AndroidStartup
import com.tencent.bugly.crashreport.CrashReport
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.common.util.VendorUtils
import com.zebra.android.common.util.observe
import com.zebra.android.user.UserEventFlows
import com.zebra.lib.log.tags.BizTag
import com.zebra.lib.log.tags.ContainerTag
import com.zebra.service.account.AccountServiceApi

import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid

import kotlinx.coroutines.MainScope

import java.io.File

import com.cytavel.octopus.android.rum.internal.LastNativeCrashTask

import unnamed.AppContext
import unnamed.AppInfo
import unnamed.DeviceUtils as DeviceInfoHelper
import unnamed.FileHolder
import unnamed.GlobalIdProvider
import unnamed.LogFactory
import unnamed.NativeCrashState
import unnamed.OctopusClient
import unnamed.OctopusConfig
import unnamed.OctopusHolder
import unnamed.R
import unnamed.RumInitializer
import unnamed.RumModule
import unnamed.SentryOptionsConfigurator
import unnamed.UncaughtExceptionHandlerWrapper
import unnamed.RumOptions

import xcrash.XCrash

/**
 * Runs after the privacy-end anchor, InitYtk, ZebraLibCommon, the privacy handler and
 * DeviceStartUp.
 */
@StabilityInferred(parameters = 1)
class CrashReportStartUp : AndroidStartup<Unit>() {
    override fun create(context: Context) {
        initBugly(AppContext.getApplication())
        initXCrash(AppContext.getApplication())
        initSentry(AppContext.getApplication())
        initOctopus(AppContext.getApplication())
        // 包装默认的未捕获异常处理器
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // This is set after all four inits, so the wrapper becomes the default handler. It
        // receives whatever handler was the default at that point, which may be null.
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHandlerWrapper(defaultHandler))
    }

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun dependenciesByName(): List<String> {
        return listOf(
            "com.vallenix.android.zebraenglish.startup.anchor.PrivacyEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.InitYtkStartUp",
            "com.vallenix.android.zebraenglish.startup.ZebraLibCommonStartUp",
            "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp",
            "com.vallenix.android.zebraenglish.startup.DeviceStartUp"
        )
    }
}

private fun initSentry(application: Application) {
    LogFactory.instance.createBizTree(
        bizTag = BizTag.AppLaunch,
        containerTag = ContainerTag.NativeContainer
    ).log("initSentry")

    SentryAndroid.init(application, AndroidLogger(), SentryOptionsConfigurator(application))
}

private fun initBugly(application: Application) {
    LogFactory.instance.createBizTree(
        bizTag = BizTag.AppLaunch,
        containerTag = ContainerTag.NativeContainer
    ).log("initBugly")

    val deviceUtils = DeviceUtils.getInstance()
    // A non-online config selects the test Bugly app id. The same flag turns on Bugly debug mode
    // and marks the device as a development device.
    val isDebugMode = deviceUtils.config.isNotOnline()
    val buglyAppId = if (isDebugMode) deviceUtils.config.buglyTestAppId else deviceUtils.config.buglyAppId

    val userStrategy = CrashReport.UserStrategy(application).apply {
        appChannel = VendorUtils.getChannel()
    }
    CrashReport.initCrashReport(application, buglyAppId, isDebugMode, userStrategy)
    // 测试
    CrashReport.setIsDevelopmentDevice(application, isDebugMode)

    // 可显示用户信息
    CrashReport.setUserId(AccountServiceApi.userLogic.getUserId().toString())
    CrashReport.setDeviceId(application, GlobalIdProvider.deviceId.toString())
    CrashReport.setDeviceModel(application, DeviceInfoHelper.getDeviceInfo().model)
    // 上传用户数据
    CrashReport.putUserData(application, "appSupport64Bit", "${Process.is64Bit()}")
    CrashReport.putUserData(application, "device64Arch", "${AppUtils.supports64BitAbi()}")
}

private fun initXCrash(application: Application) {
    LogFactory.instance.createBizTree(
        bizTag = BizTag.AppLaunch,
        containerTag = ContainerTag.NativeContainer
    ).log("initXCrash")

    val parameters = XCrash.InitParameters()
    // For example, versionName 1.0 on a 64-bit process gives "1.0, appSupport64Bit=true,
    // device64Arch=true".
    parameters.setAppVersion("${AppInfo.getPackageInfo().versionName}, " +
            "appSupport64Bit=${Process.is64Bit()}, device64Arch=${AppUtils.supports64BitAbi()}")

    val logDir = ResourceFileHelper.getZebraLogDir()
    StorageUtil.ensureDirectory(logDir)

    val currentXCrashDir = File("${logDir.absolutePath}/log/xCrash")
    StorageUtil.ensureDirectory(currentXCrashDir)
    // The path is the zebra log dir plus /log/xCrash. If the directory still does not exist after
    // ensureDirectory, null is passed as the log dir.
    val xCrashDir = if (currentXCrashDir.exists()) {
        currentXCrashDir
    } else {
        null
    }

    parameters.setLogDir(xCrashDir?.absolutePath)
    // With Java and ANR handlers disabled, xCrash is left handling native crashes.
    parameters.disableJavaCrashHandler()
    parameters.disableAnrCrashHandler()

    XCrash.init(application, parameters)
}

private fun initOctopus(context: Context) {
    LogFactory.instance.createBizTree(
        bizTag = BizTag.AppLaunch,
        containerTag = ContainerTag.NativeContainer
    ).log("initOctopus")

    val env = if (DeviceUtils.getInstance().config.isNotOnline()) "test" else "online"
    val config = OctopusConfig(env, Site.CN)
    // Creation is checked under the lock, so repeated calls keep the first client and its first
    // config.
    synchronized(OctopusHolder.lock) {
        if (OctopusHolder.instance == null) {
            OctopusHolder.instance = OctopusClient(context.applicationContext, config)
        }
    }
    OctopusHolder.setUserId(AccountServiceApi.userLogic.getUserId().toString())

    val options = RumOptions(0)
    synchronized(RumInitializer.lock) {
        if (RumInitializer.instance == null) {
            val module = RumModule()
            // OctopusHolder.lock is taken while RumInitializer.lock is held. A missing client
            // yields null and throws before any RumInitializer is stored.
            val handle = synchronized(OctopusHolder.lock) {
                OctopusHolder.instance?.attach(module)
            } ?: throw IllegalStateException("Initialize Octopus first")
            RumInitializer.instance = RumInitializer(context.applicationContext, options, handle)
        }
    }

    // 公共属性
    val attributes = synchronized(RumInitializer.lock) {
        RumInitializer.instance?.rumManager?.attributes
    }
    if (attributes != null) {
        attributes.put("YFD_U", GlobalIdProvider.deviceId.toString())
        attributes.put("version", AppInfo.getPackageInfo().versionName)
        attributes.put("commit-hash", context.getString(R.string.commit_hash))
        attributes.put("vendor", VendorUtils.getChannel())
        attributes.put("productId", DeviceUtils.getInstance().config.productId.toString())
        attributes.put("appSupport64Bit", Process.is64Bit().toString())
        attributes.put("device64Arch", AppUtils.supports64BitAbi().toString())
    }

    // native crash 监控，只初始化一次
    synchronized(NativeCrashState::class.java) {
        if (!NativeCrashState.initialized) {
            val rumInitialized = synchronized(RumInitializer.lock) {
                RumInitializer.instance != null
            }
            if (!rumInitialized) {
                throw IllegalStateException("Initialize Rum first")
            }
            val crashFile = File(context.applicationContext.cacheDir, "octopus/rum/octopus_native_crash.txt")
            val crashRecord = FileHolder(crashFile)
            synchronized(RumInitializer.lock) {
                val rumClient = RumInitializer.instance
                if (rumClient != null) {
                    // The crash-file task is queued on the RUM executor, and the JNI signal
                    // handler is then given the same file.
                    rumClient.executor.execute(LastNativeCrashTask(rumClient, crashRecord))
                }
            }
            InProcJni.installSignalHandler(crashFile)
            NativeCrashState.initialized = true
        }
    }

    // 用户事件发生时同步 userId
    val scope = MainScope()
    listOf(UserEventFlows.loginFlow, UserEventFlows.logoutFlow).forEach { flow ->
        flow.observe(scope) {
            OctopusHolder.setUserId(AccountServiceApi.userLogic.getUserId().toString())
        }
    }
}
