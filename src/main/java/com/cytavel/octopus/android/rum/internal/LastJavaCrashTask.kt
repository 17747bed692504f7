/*
 * Replays a Java crash saved by an earlier run. It reads the stored ErrorEvent from a cache file,
 * queues it on the data store and deletes the file. It then queues a closed copy of the last
 * stored view with its crash and error counts raised.
 */
package com.cytavel.octopus.android.rum.internal

import com.cytavel.octopus.android.rum.internal.model.ErrorEvent
import com.cytavel.octopus.android.rum.internal.model.ViewEvent
import java.io.File
import unnamed.RumInitializer

internal class LastJavaCrashTask(
    private val rumCore: RumInitializer
) : Runnable {
    override fun run() {
        val file = File(rumCore.context.cacheDir, "octopus/rum/octopus_java_crash.txt")
        // A failure to read or parse the file is treated the same as a missing file, and nothing
        // is queued.
        val errorEvent = try {
            if (file.exists()) {
                val json = file.readText()
                ErrorEvent.fromJson(json)
            } else {
                null
            }
        } catch (e: Exception) {
            // do nothing
            null
        }
        if (errorEvent == null) {
            return
        }
        // The error is queued before the view is checked, so it is sent even when no stored view
        // exists.
        rumCore.dataStore.observe(JavaCrashEventProvider(errorEvent))
        try {
            file.delete()
        } catch (e: Exception) {
        }

        val viewInfo = rumCore.viewInfoStore.readEvent()
        if (viewInfo == null) {
            return
        }
        // Example: a view with crash count 0, error count 2 and documentVersion 5 becomes 1, 3 and
        // 6, with both the session and the view marked inactive.
        val newViewEvent = viewInfo.copy(
            session = viewInfo.session.copy(isActive = false),
            view = viewInfo.view.copy(
                crash = ViewEvent.Crash(viewInfo.view.crash.count + 1),
                error = ViewEvent.Error(viewInfo.view.error.count + 1),
                isActive = false
            ),
            oc = ViewEvent.Octopus(viewInfo.oc.documentVersion + 1)
        )
        rumCore.dataStore.observe(JavaCrashViewProvider(newViewEvent))
    }
}
