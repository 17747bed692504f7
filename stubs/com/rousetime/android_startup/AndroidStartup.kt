// Stand-in for android-startup (com.rousetime.android:android-startup), which no registry serves:
// the members the app calls. A startup step names the steps it follows by class name; StartupManager
// orders the steps and runs them.
package com.rousetime.android_startup

import android.content.Context
import com.rousetime.android_startup.executor.ExecutorManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

abstract class AndroidStartup<T> {

    /** Does the step's work; the result is kept for the steps that follow. */
    abstract fun create(context: Context): T?

    /** True: create runs on the thread that starts the manager (the main thread); false: on [createExecutor]. */
    abstract fun callCreateOnMainThread(): Boolean

    /** Fully qualified class names of the steps that must finish first. */
    open fun dependenciesByName(): List<String>? = null

    open fun createExecutor(): Executor = ExecutorManager.instance.cpuExecutor

    /** True once create has run when the steps that follow this one must not run. */
    open fun getShouldInterrupt(): Boolean = false

    internal var waiting: CountDownLatch? = null
}
