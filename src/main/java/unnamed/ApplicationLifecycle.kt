package unnamed

import android.content.Context

/**
 * The app's part of the Application's life: the Application hands each of its own callbacks on to
 * it. onApplicationEnter is the Application's own work during attachBaseContext.
 */
interface ApplicationLifecycle {
    fun attachBaseContext(context: Context, onApplicationEnter: () -> Unit)

    fun onCreate()

    fun onTrimMemory(level: Int)
}
