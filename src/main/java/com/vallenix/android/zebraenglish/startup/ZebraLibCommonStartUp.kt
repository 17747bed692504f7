/*
 * Runs on the main thread once the MMKV end anchor and ZebraFrogStartUp are done. In the main
 * process, identified by the process name equalling the package name, it registers a shared
 * activity lifecycle callback on the app context. In every process it copies the pending lifecycle
 * actions from the common config into ZLifecycleCallbackRegistry under that collection's lock.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.vallenix.android.zebraenglish.zebralifeycle.activitylifecycle.TopicConversationSharePerformer
import com.rousetime.android_startup.AndroidStartup
import com.zebra.android.lib.libCommon.LibCommonConfigManager
import unnamed.AppContext
import unnamed.Logger
import unnamed.ProcessUtils
import unnamed.ZLifecycleCallbackRegistry

class ZebraLibCommonStartUp : AndroidStartup<Any>() {
  override fun callCreateOnMainThread(): Boolean = true

  override fun create(context: Context): Any? {
    // Only the main process registers the activity lifecycle callbacks
    AppContext.getInstance().apply {
      // A null process name never equals packageName, so in that case no callback is registered.
      if (packageName == ProcessUtils.getProcessName()) {
        AppContext.getInstance().registerActivityLifecycleCallbacks(TopicConversationSharePerformer.callbacks)
      }
    }

    // Merge the configured lifecycle callbacks into the shared registry
    LibCommonConfigManager.getInstance().zLifecycleCallbackConfig.getPendingActions().apply {
      // Code that locks the same collection cannot interleave with this bulk add.
      synchronized(ZLifecycleCallbackRegistry.callbacks) {
        Logger.tag("ZLCallbackManager")
        Logger.info("add Collection count:${size}")
        ZLifecycleCallbackRegistry.callbacks.addAll(this)
      }
    }

    return null
  }

  override fun dependenciesByName(): List<String>? {
    return listOf(
      "com.vallenix.android.zebraenglish.startup.anchor.MMKVEndAnchorStartup",
      "com.vallenix.android.zebraenglish.startup.ZebraFrogStartUp"
    )
  }
}
