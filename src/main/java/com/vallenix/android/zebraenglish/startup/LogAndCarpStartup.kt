/*
 * Builds the LogState shared by the logging and Carp clients, publishes it through the
 * CoroutineIntrinsics observables and then initialises CommonLogClient and Carp against that
 * observable. Device fields are read once now and refreshed after privacy consent by a callback
 * that copies the current state under a class lock. Each client throws when it is already
 * initialised or its host list is empty, so this task succeeds at most once per process and only
 * with hosts configured. It runs on the main thread after the crash, ytk, MMKV, logging,
 * common-library, privacy and crash-clean tasks.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import com.bramenia.android.carp.Carp
import com.bramenia.android.common.log.CommonLogClient
import com.zebra.android.lib.log.LogConfigManager
import unnamed.CarpConfigAdapter
import unnamed.CommonLogOptions
import unnamed.CoroutineIntrinsics
import unnamed.LogPrivacyState
import unnamed.LogState
import unnamed.StateObservable

// Include starting the network components of log and carp.
class LogAndCarpStartup : AndroidStartup<Any>() {

    override fun create(context: Context): Any? {
        // combine user info
        val config = LogConfigManager.getConfig()
        // Shadows the create parameter: the package lookup below uses the config's app context,
        // not the one the framework supplies.
        val context = config.getAppContext()
        if (!config.userPrivacyAgreed()) {
            // LogPrivacyState.pending stays true until the consent callback clears it.
            LogPrivacyState.pending = true
            config.waitToPrivacyAgree(false) {
                LogPrivacyState.pending = false
            }
        }

        val userId = config.getUserId()
        val deviceId = config.getDeviceId()
        val productId = config.getProductId()
        val version = Build.VERSION.RELEASE
        val appVersion = config.getVersionName()
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val extensions = config.getExtensions()
        // Stays an empty string when the manifest has no metadata, has no apphub:buildId entry, or
        // the package lookup fails.
        var buildId = ""
        try {
            val info =
                context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            if (info?.metaData != null) {
                val apphubBuildId = info.metaData.getString("apphub:buildId")
                if (apphubBuildId != null) {
                    buildId = apphubBuildId
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // ignore
        }

        val state = LogState(
            userId = userId,
            deviceId = deviceId,
            productId = productId,
            release = version,
            version = appVersion,
            model = model,
            manufacturer = manufacturer,
            extensions = extensions,
            buildId = buildId,
        )

        CoroutineIntrinsics.currentState = state
        // When initialized is false, both observables are created from the state; on later runs
        // the same instances are kept and only their values are replaced, so references already
        // handed out stay valid.
        if (CoroutineIntrinsics.initialized) {
            CoroutineIntrinsics.observable.value = state
            CoroutineIntrinsics.userIdObservable.value = userId
        } else {
            CoroutineIntrinsics.observable = StateObservable(state)
            CoroutineIntrinsics.userIdObservable = StateObservable(CoroutineIntrinsics.currentState.userId)
            CoroutineIntrinsics.initialized = true
        }

        // Device info is refreshed once the privacy agreement is accepted.
        if (!config.userPrivacyAgreed()) {
            config.waitToPrivacyAgree(false) {
                val agreedDeviceId = config.getDeviceId()
                val release = Build.VERSION.RELEASE
                val deviceModel = Build.MODEL
                val deviceManufacturer = Build.MANUFACTURER
                synchronized(CoroutineIntrinsics::class.java) {
                    // currentState is read inside the lock, so an update made by another holder of
                    // this lock is not overwritten; copy changes only the four device fields and
                    // carries userId and the rest over.
                    val previous = CoroutineIntrinsics.currentState
                    val newState = previous.copy(
                        deviceId = agreedDeviceId,
                        release = release,
                        model = deviceModel,
                        manufacturer = deviceManufacturer,
                    )
                    CoroutineIntrinsics.currentState = newState
                    // Published with post, unlike the direct value assignment used in create;
                    // userIdObservable is left alone because userId does not change here.
                    CoroutineIntrinsics.observable.post(newState)
                }
            }
        }

        //初始化 CommonLogClient
        //onlineNetEnv, true：当前运行在线上环境，false：当前运行在非线上环境
        val applicationContext = config.getAppContext()
        val onlineNetEnv = config.isOnlineNetEnv()
        val hosts = LogConfigManager.getConfig().clogConfig.getHosts()
        // Hosts may only be set before CommonLogClient.init, so an already initialised client
        // makes this task throw instead of changing its hosts.
        if (CommonLogClient.initialized.get()) {
            throw IllegalArgumentException("Should config hosts before init!")
        }
        if (hosts.isEmpty()) {
            throw IllegalArgumentException("Hosts should not be empty!")
        }
        // Assigned only after both checks pass, so a failed check leaves the previous hosts in
        // place.
        CommonLogClient.hosts = hosts
        CommonLogClient.init(
            applicationContext,
            CommonLogOptions(),
            CoroutineIntrinsics.observable,
            onlineNetEnv,
        )

        // carp init
        // onlineNetEnv, true: online environment, false: non-online environment
        val carpApplication = config.getAppContext()
        val carpOnlineNetEnv = config.isOnlineNetEnv()
        val carpHosts = config.carpConfig.getHosts()
        // The same pair of guards as for CommonLogClient, applied to the host list from
        // config.carpConfig.
        if (Carp.initialized.get()) {
            throw IllegalArgumentException("Should config before init carp!")
        }
        if (carpHosts.isEmpty()) {
            throw IllegalArgumentException("Hosts should not be empty!")
        }
        Carp.hosts = carpHosts
        Carp.init(
            carpApplication,
            CarpConfigAdapter(config),
            CoroutineIntrinsics.observable,
            carpOnlineNetEnv,
        )
        return null
    }

    override fun callCreateOnMainThread(): Boolean = true

    /**
     * Returns a non-null list; all seven tasks must complete before create runs.
     */
    override fun dependenciesByName(): List<String> = listOf(
        CrashEndAnchorStartup::class.java.name,
        InitYtkStartUp::class.java.name,
        MMKVStartUp::class.java.name,
        ZebraLogStartUp::class.java.name,
        ZebraLibCommonStartUp::class.java.name,
        PrivacyHandlerStartUp::class.java.name,
        CrashCleanStartUp::class.java.name
    )
}
