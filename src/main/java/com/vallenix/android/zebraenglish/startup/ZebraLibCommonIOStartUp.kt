/*
 * Runs as a startup task off the main thread, on the IO executor, after the MMKV end anchor and
 * ZebraLibCommonStartUp finish. It initializes the device, activity-stack and logger singletons in
 * that order and logs the font directory. It then starts font setup in a coroutine on
 * Dispatchers.Default, so create returns without waiting for it.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.vallenix.android.zebraenglish.util.FontUtils
import com.rousetime.android_startup.AndroidStartup
import com.rousetime.android_startup.executor.ExecutorManager
import com.zebra.android.common.util.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ActivityStack
import unnamed.Logger
import unnamed.LoggerManager
import java.util.concurrent.Executor

class ZebraLibCommonIOStartUp : AndroidStartup<Any>() {
  /**
   * Returning false makes android-startup run create on the executor that createExecutor supplies,
   * which here is the IO pool.
   */
  override fun callCreateOnMainThread(): Boolean = false

  override fun create(context: Context): Any? {
    // Early init of shared helpers; this startup runs off the main thread
    DeviceUtils.getInstance()
    ActivityStack.init()
    LoggerManager.init()

    Logger.tag("Font")
    Logger.info("字体目录：" + FontUtils.FONT_PATH)
    // GlobalScope ties this job to no lifecycle, and create returns null before initFont finishes,
    // so tasks that depend on this one cannot assume fonts are ready.
    GlobalScope.launch(Dispatchers.Default) {
      ZebraLibCommonIOInitHelper.initFont()
    }

    return null
  }

  override fun dependenciesByName(): List<String>? {
    return listOf(
      "com.vallenix.android.zebraenglish.startup.anchor.MMKVEndAnchorStartup",
      "com.vallenix.android.zebraenglish.startup.ZebraLibCommonStartUp"
    )
  }

  override fun createExecutor(): Executor {
    return ExecutorManager.instance.ioExecutor
  }
}
