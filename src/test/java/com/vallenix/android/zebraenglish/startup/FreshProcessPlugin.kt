package com.vallenix.android.zebraenglish.startup

import androidx.compose.ui.platform.AndroidUiDispatcher
import com.bramenia.android.carp.Carp
import com.bramenia.android.common.log.CommonLogClient
import com.vallenix.android.zebraenglish.webapp.WebAppManager
import com.zebra.localserver.LocalApiServer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import unnamed.ActivityStack
import unnamed.AppContext
import unnamed.CacheStore
import unnamed.ClipboardHelper
import unnamed.LogManager
import unnamed.NetworkDatabase
import unnamed.SplashState
import unnamed.ToastManager
import unnamed.UserManager
import unnamed.ViewClickBinder

/**
 * Each test starts the app anew in the same JVM, where a device would start a new process: before
 * the Application is set up, the log clients' once-a-process init flags are cleared, so that the
 * log-and-Carp start step sets them up as on a first start, the stores that the last test's
 * application opened (which its log uploaders' timers may still reach) are dropped, no clip has
 * been looked at yet (the fake clock gives each test's first clip the same time), no toast is
 * queued, no web app config check is running, a splash may still show and the last tap lies long
 * before the first one (the throttled taps share one last-tap time; on a device a new process's
 * clock since boot is far past the throttle's interval, while the fake clock starts near 0 and an
 * earlier test's taps could lie ahead of it). No screen of the last test is on the activity stack,
 * compose's main dispatcher waits for no lost post and the host setting and the signed-in user are
 * read from the new application's stores. The start hands the new application to the common code
 * anew (an earlier test's own app delegate kept its application). The local server's certificate is
 * trusted from the first test on, as a device trusts an installed one before any app starts (the
 * first TLS use fixes the JVM's trust).
 */
class FreshProcessPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        CommonLogClient.initialized.set(false)
        Carp.initialized.set(false)
        LogManager.appDelegateSet = false
        ClipboardHelper.lastTimestamp = -1L
        SplashState.shouldShowSplash = true
        LocalApiServer.trustServerCertificate()
        ViewClickBinder.lastClickTime = Long.MIN_VALUE / 2
        // Before the first application there are no stores (CacheStore opens its default one for it).
        if (AppContext.application != null) {
            synchronized(CacheStore::class.java) { CacheStore.stores.clear() }
            // A toast the last test left showing never ends (its end message went with that test's
            // looper), and toasts queued behind it would never show.
            ToastManager.ToastManagerHolder.instance.queue.clear()
            // The last test's screens went with its process: none is left on the app's activity stack.
            ActivityStack.getInstance().activities.forEach { ActivityStack.getInstance().onActivityDestroyed(it) }
            // Compose's main dispatcher lives as long as the process: a dispatch that it posted and that
            // the last test's looper took away would leave it waiting for ever, and every later compose
            // screen with it (the snapshot changes are applied on it). Cleared, its next dispatch posts anew.
            // (Made before this test's display is, it would fail: it is only cleared once a screen made it.)
            val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
            if (main.isInitialized()) {
                val ui = (main.value as CoroutineContext)[ContinuationInterceptor]!!
                for (posted in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                    AndroidUiDispatcher::class.java.getDeclaredField(posted).apply { isAccessible = true }.setBoolean(ui, false)
                }
            }
            // The network store (the host setting) is the new application's own, not the first one's.
            NetworkDatabase.instance = null
            // So is the signed-in user (an earlier test's stays cached in the account singleton).
            UserManager::class.java.getDeclaredField("loaded").apply { isAccessible = true }
                .setBoolean(UserManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null), false)
            // A web app config check that the last test's start began never ends either (its resumption
            // went with that test's looper), and while it counts as running no later check starts.
            WebAppManager::class.java.getDeclaredField("resourcesChecking").apply { isAccessible = true }.setBoolean(null, false)
        }
    }
}
