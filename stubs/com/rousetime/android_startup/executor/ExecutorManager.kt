// Stand-in for android-startup's executors (see AndroidStartup.kt).
package com.rousetime.android_startup.executor

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ExecutorManager private constructor() {

    val cpuExecutor: ExecutorService =
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceIn(2, 4)) { runnable ->
            Thread(runnable, "startup-cpu").apply { isDaemon = true }
        }

    val ioExecutor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "startup-io").apply { isDaemon = true }
    }

    companion object {
        @JvmStatic
        val instance: ExecutorManager by lazy { ExecutorManager() }
    }
}
