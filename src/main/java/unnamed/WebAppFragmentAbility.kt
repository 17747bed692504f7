package unnamed

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.vallenix.android.zebraenglish.account.data.Profile
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.webapp.WebAppApi
import com.vallenix.android.zebraenglish.webapp.fragment.WebAppFragment
import com.vallenix.android.zebraenglish.webapp.projection.MirrorProjectionHandler
import com.zebra.service.config.ConfigServiceApi
import java.io.File

/** What a web app page asks of the app's edition: its helpers, the page events it acts on and its reports. */
interface WebAppFragmentAbility {
    /** Takes photos for the page, started from the page's fragment. */
    fun createFragmentWebViewImageActionHelper(fragment: Fragment): WebViewImageActionHelper =
        WebViewImageActionHelper({ fragment.context }, { intent, requestCode -> fragment.startActivityForResult(intent, requestCode) })

    /** The PayTM payment's result listener; this edition has no PayTM payment, so no result is taken. */
    fun createFragmentPayTMHelper(fragment: Fragment): ActivityResultListener = object : ActivityResultListener {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {}
    }

    /** The page's JavaScript API object. */
    fun createWebAppApi(page: ConfigRequest): WebAppApi = WebAppApi(page)

    /** The screen projection of the page. */
    fun createMirrorProjectionHandler(fragment: WebAppFragment, container: FrameLayout?): ScreenMirrorCallback? =
        MirrorProjectionHandler(fragment, container)

    fun runWhenLauncherConnected(action: () -> Unit) = action()

    fun onRemarkPointAdded() {}

    fun updateProfile(profile: Profile) {}

    fun setFreeLessonTipsShown(subject: Int) {}

    fun shouldRefreshMissionList(): Boolean = true

    /** How long the page may take to say jsReady before the failed view shows. */
    fun getJsReadyTimeout(): Long = ConfigServiceApi.switchManager.getInt(10_000, "webapp.jsReadyTimeout").toLong()

    fun isJsBridgeLogEnabled(): Boolean = ConfigServiceApi.switchManager.getBoolean("webapp.jsBridgeLog", false)

    /** The longest bridge log line; 0 for no limit. */
    fun getJsBridgeLogLimit(): Int = ConfigServiceApi.switchManager.getInt(0, "webapp.jsBridgeLogLimit")

    fun reportPerfEvent(name: String, sessionId: String, url: String?, vararg params: Pair<String, Any?>) {
        SlsClog.logEventToCategory(name, "sessionId" to sessionId, "url" to url, *params)
    }

    fun reportPerfDuration(name: String, duration: Long, sessionId: String, url: String?, vararg params: Pair<String, Any?>) {
        SlsClog.logEventToCategory(name, "duration" to duration, "sessionId" to sessionId, "url" to url, *params)
    }

    /** The downloaded resources of the math pages, beside the web app pages' own. */
    fun getMathResourceCacheStorage(): EncyclopediaCacheStorage =
        EncyclopediaCacheStorage(File(AppContext.getContext().cacheDir, "h5math").absolutePath)

    /** The coin animation of the math pages; this edition has none, so the page's callback runs at once. */
    fun showAddZebraCoinWithMathAnimation(fragment: Fragment, count: Int, containerId: Int, onEnd: () -> Unit) = onEnd()
}
