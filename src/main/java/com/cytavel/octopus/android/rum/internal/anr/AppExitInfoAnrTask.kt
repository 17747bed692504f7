/*
 * Finds the first ANR entry among the app's recorded exit reasons and parses its trace into
 * per-thread stacks, then reports it once. The exit timestamp is compared with the one saved in
 * last_send_anr_ts.txt, so an exit already handled is skipped. When a main-thread stack and a
 * stored view event both exist, an ANR error provider and an updated view provider are passed to
 * context.valueObserver. The timestamp is saved after any parsed trace with a main-thread stack,
 * even when no view event was stored.
 */
package com.cytavel.octopus.android.rum.internal.anr

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import com.cytavel.octopus.android.rum.internal.model.ErrorEvent
import com.cytavel.octopus.android.rum.internal.model.ViewEvent
import java.io.File
import unnamed.ActivityManagerCompat
import unnamed.AnrContext

class AppExitInfoAnrTask(val context: AnrContext) : Runnable {
    override fun run() {
        val storageDir = context.storageDir

        // A failure while reading exit reasons, or no ANR entry, ends the run before anything is
        // written.
        val info = try {
            val am = context.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            ActivityManagerCompat.getExitReasons(am).firstOrNull {
                it.reason == ApplicationExitInfo.REASON_ANR
            }
        } catch (_: Exception) {
            null
        } ?: return

        // A missing or unparsable file gives -1, so the exit is treated as not yet sent.
        val lastSendTs = try {
            File(storageDir, "last_send_anr_ts.txt").readText().toLong()
        } catch (_: Exception) {
            -1L
        }

        // Don't send the report if it has already been sent.
        if (lastSendTs == info.timestamp) return

        val anrReport = (try {
            info.traceInputStream?.use { it.reader().readText() }
        } catch (_: Exception) {
            null
        })?.let { report ->
            val threads = mutableListOf<ErrorEvent.ErrorThread>()

            val stackBuilder = StringBuilder()
            var name: String? = null
            var state: String? = null
            var inThread = false

            // Keeps a thread only if it has a name and at least one frame; crashed is true only
            // for "main". The buffer and inThread are reset, but name and state carry over until
            // the next header.
            fun commitThread() {
                val threadName = name
                if (stackBuilder.isNotEmpty() && threadName != null) {
                    threads += ErrorEvent.ErrorThread(
                        name = threadName,
                        crashed = threadName == "main",
                        stack = stackBuilder.toString(),
                        state = state?.lowercase().orEmpty(),
                    )
                }
                stackBuilder.setLength(0)
                inThread = false
            }

            // A line containing both " prio=" and " tid=" opens a thread, its "at " and "native: "
            // lines become frames, and a blank line closes it.
            for (rawLine in report.lineSequence()) {
                val line = rawLine
                if (line.isBlank()) {
                    if (inThread) {
                        commitThread()
                    }
                } else if (line.contains(" prio=") && line.contains(" tid=")) {
                    inThread = true
                    // the thread state is the last token of the header line
                    state = line.split(" ").lastOrNull()
                    // If the regex does not match, name becomes null and commitThread drops this
                    // thread.
                    name = AnrContext.threadHeaderRegex.matchEntire(line)?.groupValues?.getOrNull(1)
                } else {
                    val l = line.trimStart()
                    if (inThread && (l.startsWith("at ") || l.startsWith("native: "))) {
                        if (stackBuilder.isNotEmpty()) {
                            stackBuilder.append('\n')
                        }
                        // Java frames are trimmed and then tab-prefixed, while native frames keep
                        // the untrimmed line with its original indentation.
                        if (l.startsWith("at ")) {
                            stackBuilder.append("\t").append(l)
                        } else {
                            stackBuilder.append(line)
                        }
                    }
                }
            }

            threads
        }.orEmpty()

        // If the ANR is not available, do not report it.
        if (anrReport.isEmpty()) return

        // Returning here skips the timestamp write, so this exit is examined again on the next
        // run.
        val anrStackTrace = anrReport.find { it.name == "main" }?.stack ?: return
        val anrTimestamp = info.timestamp

        val currentEvent = context.viewInfoStore.readEvent()

        if (currentEvent != null) {
            // post ANR error
            context.valueObserver.observe(AnrEventProvider(anrTimestamp, currentEvent, anrStackTrace, anrReport))
            // Marks the session and view inactive and adds one to the error count, the anr count
            // and documentVersion, for example version 3 becomes 4.
            val sessionEvent = currentEvent.copy(
                session = currentEvent.session.copy(isActive = false),
                view = currentEvent.view.copy(
                    error =  ViewEvent.Error(currentEvent.view.error.count + 1),
                    anr = ViewEvent.Anr(currentEvent.view.anr.count + 1),
                    isActive = false
                ),
                oc = ViewEvent.Octopus( currentEvent.oc.documentVersion + 1)
            )
            context.valueObserver.observe(AnrViewProvider(sessionEvent))
        }

        // save last report timestamp
        try {
            // mkdirs runs before the write in case the directory is absent; a failed write is
            // ignored, so the same exit may be reported again.
            File(storageDir, "last_send_anr_ts.txt").also { file ->
                storageDir.mkdirs()
                file.writeText(anrTimestamp.toString())
            }
        } catch (_: Exception) {
        }
    }
}
