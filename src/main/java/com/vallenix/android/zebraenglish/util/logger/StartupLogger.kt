/*
 * Builds and sends a startup-timing report off the main thread. It first checks a remote switch.
 * It then drops records named "anchor" and turns each remaining record into a JSON object holding
 * a shortened name and its duration. The array is logged together with total main-thread time,
 * process name and the timeout flag. Any throwable is caught and logged rather than propagated.
 */
package com.vallenix.android.zebraenglish.util.logger

import com.vallenix.android.zebraenglish.log.SlsClog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zebra.lib.log.tags.ContainerTag
import com.zebra.service.config.ConfigServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.Logger
import unnamed.ProcessUtils
import unnamed.StartupCompleteInfo
import unnamed.CostTimesModel

object StartupLogger {

    /**
     * Returns the launched Job so callers can wait on or cancel it; the caller is not blocked.
     */
    fun logStartup(completeInfo: StartupCompleteInfo): Job {
        return MainScope().launch(Dispatchers.IO) {
            // The switch defaults to false, so nothing is sent unless config enables it.
            if (!ConfigServiceApi.switchManager.getBoolean("launch.startup.log.enable", false)) {
                return@launch
            }
            try {
                val startups = JsonArray()
                val records = mutableListOf<CostTimesModel>()
                for (record in completeInfo.costTimesModels) {
                    // Case-insensitive, so "Anchor" is skipped too.
                    if (!record.name.equals("anchor", true)) {
                        records.add(record)
                    }
                }
                for (record in records) {
                    val startupState = JsonObject()

                    startupState.addProperty(
                        "sN",
                        record.name.replace("startup", "", true)
                    )
                    // Same unit as the timestamps; e.g. start 100, end 250 gives 150.
                    val costTime = record.endTime - record.startTime
                    startupState.addProperty("cT", costTime)

                    startups.add(startupState)
                }

                SlsClog.log(
                    "startup/complete",
                    "totalCostTime" to completeInfo.totalMainThreadCostTime.toString(),
                    "processName" to (ProcessUtils.getCurProcessName() ?: ""),
                    "isStartupTimeout" to completeInfo.isAwaitTimeout.toString(),
                    "startups" to startups.toString()
                )

            } catch (t: Throwable) {
                val containerTag = ContainerTag.NativeContainer
                val funcTag: String? = null
                // tag format: <class>-<container tag>-<function tag>
                Logger.tag("StartupLogger-${containerTag.tag}-$funcTag").e(t)
            }
        }
    }

}
