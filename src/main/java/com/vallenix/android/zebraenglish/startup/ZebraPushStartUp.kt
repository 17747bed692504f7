/*
 * Starts the push service on the main thread if PushServiceHolder.service is set, and does nothing
 * otherwise. The dependencies depend on the process. The main process waits for the switch end
 * anchor, privacy handling and crash cleanup. A process whose name contains ":push" waits for the
 * crash end anchor plus those same two. Any other process gets an empty list.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import unnamed.AppContext
import unnamed.ProcessUtils
import unnamed.PushServiceHolder

class ZebraPushStartUp : AndroidStartup<Any>() {
  override fun callCreateOnMainThread(): Boolean = true

  override fun create(context: Context): Any? {
    PushServiceHolder.service?.initPush()

    return null
  }

  override fun dependenciesByName(): List<String>? {
    return buildList {
      val processName = ProcessUtils.getProcessName()
      // A null process name matches neither branch, so the list stays empty.
      when(processName) {
        AppContext.getInstance().packageName -> {
            addAll(listOf(
              "com.vallenix.android.zebraenglish.startup.anchor.SwitchEndAnchorStartup",
              "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp",
              "com.vallenix.android.zebraenglish.startup.CrashCleanStartUp"
            ))
        }
        // The push process waits for the crash handling startups
        else -> if (processName?.contains(":push") == true) {
          addAll(listOf(
            "com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp",
            "com.vallenix.android.zebraenglish.startup.CrashCleanStartUp"
          ))
        }
      }
    }
  }
}
