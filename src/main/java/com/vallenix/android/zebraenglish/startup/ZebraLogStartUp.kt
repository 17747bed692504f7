/*
 * Makes Mars Xlog the log backend on the main thread, after the Ytk end anchor, InitYtkStartUp and
 * MMKVStartUp. create chooses a user id, opens the Xlog appender at most once per process, guarded
 * by XlogTree.initialized, and then plants an XlogTree into Logger so later Logger calls reach
 * Xlog. It then makes sure the configured log directory exists and writes a banner with the app
 * version, device and log directory.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import android.os.Build
import android.os.Process
import com.vallenix.android.zebraenglish.log.XlogTree
import com.rousetime.android_startup.AndroidStartup
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.zebra.android.lib.log.LogConfigManager
import unnamed.AppInfo
import unnamed.Logger
import unnamed.ProcessUtils
import java.io.File

class ZebraLogStartUp : AndroidStartup<Any>() {
  override fun dependenciesByName(): List<String>? {
    return listOf(
      "com.vallenix.android.zebraenglish.startup.anchor.YtkEndAnchorStartup",
      "com.vallenix.android.zebraenglish.startup.InitYtkStartUp",
      "com.vallenix.android.zebraenglish.startup.MMKVStartUp",
    )
  }

  override fun callCreateOnMainThread(): Boolean = true

  override fun create(context: Context): Any? {
    // Until the privacy agreement is accepted, the fixed string "-1" goes to appenderOpen in place
    // of a real user id.
    val userId = if (LogConfigManager.getInstance().userPrivacyAgreed()) {
      LogConfigManager.getInstance().getUserId().toString()
    } else {
      "-1"
    }

    // This shadows the context parameter, so the directories below come from the config's app
    // context.
    val context = LogConfigManager.getInstance().getAppContext()

    // Xlog
    if (!XlogTree.initialized) {
      // The flag is set before opening, so a later run in the same process only warns and keeps
      // the existing appender.
      XlogTree.initialized = true
      Log.setLogImp(Xlog())

      // Example: a null process name in pid 1234 gives filesDir/xlog/pid_1234, which keeps each
      // process's cache directory apart.
      val processName = ProcessUtils.getProcessName() ?: ("pid_" + Process.myPid())
      val logDir = context.filesDir.toString() + "/xlog/" + processName
      Log.setConsoleLogOpen(false)
      Log.appenderOpen(
        Xlog.LEVEL_DEBUG,
        Xlog.AppednerModeAsync,
        logDir,
        XlogTree.logDirPath.value, userId, 0
      )
    } else {
      Log.w(
        "XlogTree", "XlogTree is already initialized, your" +
            " log will append to the same log file:" +
            " ${XlogTree.logDirPath.value}"
      )
    }

    Logger.plant(XlogTree())
    LogConfigManager.getInstance()
      .zLogConfig.getLogDir()?.let {
        // A failure while creating the directory is logged and swallowed, so startup goes on.
        try {
          val dir = File(it)
          if (!dir.exists()) {
            dir.mkdirs()
          }
        } catch (t: Throwable) {
          Logger.tag("XlogTree")
          Logger.error(t)
        }
      }
    Logger.tag("XlogTree")
    Logger.debug(
      """
                    |=============================== Demo App Log Start =======================================
                    | App Version: ${AppInfo.getPackageInfo().versionName}
                    | VersionCode: ${AppInfo.getPackageInfo().versionCode}
                    | Phone: ${Build.BRAND} ${Build.MODEL}
                    | System Version: Android ${Build.VERSION.RELEASE}
                    | Log Dir: ${XlogTree.logDirPath.value}
            """.trimMargin()
    )
    return null
  }
}
