/*
 * Turns a native crash file from an earlier run into RUM events. The last stored view supplies the
 * context, and the file's lines become a CrashInfo. Two providers are then queued on the data
 * store: one for the error, and one for the view closed with its crash and error counts raised.
 */
package com.cytavel.octopus.android.rum.internal

import com.cytavel.octopus.android.rum.internal.model.ViewEvent
import unnamed.CrashInfo
import unnamed.FileHolder
import unnamed.RumInitializer

internal class LastNativeCrashTask(
    private val rumCore: RumInitializer,
    private val nativeCrashFile: FileHolder
) : Runnable {
    @Suppress("TooGenericExceptionCaught")
    override fun run() {
        // Without a stored view there is nothing to attach the crash to, so the method returns
        // before the crash file is touched.
        val viewInfo = rumCore.viewInfoStore.readEvent()
        if (viewInfo == null) {
            return
        }

        val crashInfo = try {
            val file = nativeCrashFile.file
            if (file.exists()) {
                // Line 0: timestamp, line 1: type, line 2: message, remaining lines: stack
                val lines = file.readLines()
                // A file with fewer than three lines returns from run itself and stays on disk. A
                // non-numeric first line throws, is caught below as null, and also leaves the file
                // in place.
                if (lines.size < 3) {
                    return
                }
                val crashInfo = CrashInfo(
                    lines[1], lines[2],
                    lines.subList(3, lines.size).joinToString("\n"),
                    lines[0].toLong()
                )
                file.delete()
                crashInfo
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        if (crashInfo == null) {
            return
        }
        rumCore.dataStore.observe(
            NativeCrashInfoProvider(
                crashInfo,
                viewInfo
            )
        )

        val newViewEvent = viewInfo.copy(
            session = viewInfo.session.copy(isActive = false),
            view = viewInfo.view.copy(
                crash = ViewEvent.Crash(viewInfo.view.crash.count + 1),
                error = ViewEvent.Error(viewInfo.view.error.count + 1),
                isActive = false
            ),
            oc = ViewEvent.Octopus(viewInfo.oc.documentVersion + 1)
        )
        rumCore.dataStore.observe(
            NativeCrashViewInfoProvider(
                newViewEvent
            )
        )
    }
}
