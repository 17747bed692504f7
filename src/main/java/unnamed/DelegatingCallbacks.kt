/*
 * One object implements several unrelated callback interfaces and forwards each callback to
 * target. Every override first casts target to the type that callback expects, so target must be
 * of that type, or the cast throws ClassCastException. The casts are independent of one another,
 * so only the callbacks actually used constrain target.
 */
package unnamed

import android.content.Intent
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import com.cmic.gen.sdk.view.GenCheckedChangeListener
import com.vallenix.android.zebraenglish.web.BaseWebAppActivity
import com.vallenix.engine.playerv2.YLPlayerDownloaderV2
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.tencent.smtt.sdk.DownloadListener
import com.xingin.xhssharesdk.core.XhsShareSdk
import java.security.NoSuchAlgorithmException
import kotlin.jvm.internal.Ref

// Each callback casts target to the type it was created for.
class DelegatingCallbacks(val target: Any) : GenCheckedChangeListener, IntentRouter.Launcher, RequirementsWatcher.Listener, DoubleFunction, DownloadListener, YLPlayerDownloaderV2.CacheSizeListener, Sink {

    override fun onCheckedChanged(isChecked: Boolean) {
        (target as AuthCheckBoxHelper).checked = isChecked
        // The cast on the line above smart-casts target, so the helper's listener runs after its
        // checked flag already holds the new value.
        target.onCheckChanged(isChecked)
    }

    override fun launch(intent: Intent) {
        (target as BaseWebAppActivity.PageClient).activity.startActivity(intent)
    }

    override fun onRequirementsStateChanged(
        watcher: RequirementsWatcher?,
        requirements: Int,
    ) {
        DownloadManager.b(target as DownloadManager, watcher, requirements)
    }

    /**
     * The ref's element is replaced with a new ArrayList built from scope.e(), so later changes to
     * that list do not change the element.
     */
    override fun send(scope: io.sentry.f) {
        (target as Ref.ObjectRef<ArrayList<Any?>>).element =
            ArrayList(scope.e())
    }

    override fun invoke(x: Double): Double {
        return Rgb.k(target as Function1<Double, Double>, x)
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
    ) {
        (target as DownloadStartListener).onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength)
    }

    override fun onCompleted(size: Long) {
        YLPlayerDownloaderV2.notifyCacheSize(target as YLPlayerDownloaderV2.CacheSizeListener, size)
    }

    /**
     * Builds a new map that the ShareParamsWriter fills through fillParams. If that throws
     * NoSuchAlgorithmException, the error is logged, and the map is still returned holding
     * whatever was put in before the throw, possibly nothing.
     */
    fun calculateMd5(): HashMap<String?, String?> {
        val paramsWriter: ShareParamsWriter = (target as ShareParamsWriter)
        val hashMap: HashMap<String?, String?> = HashMap<String?, String?>()
        try {
            paramsWriter.fillParams(hashMap)
        } catch (e: NoSuchAlgorithmException) {
            XhsShareSdk.c("XhsShare_XhsShareApi", "Calculate md5 error!", e)
        }
        return hashMap
    }
}
