package unnamed

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.vallenix.android.zebraenglish.share.fb.IFacebookShare
import com.vallenix.android.zebraenglish.web.data.Position
import com.vallenix.android.zebraenglish.webapp.IWebAppStack
import com.zebra.android.common.base.YtkActivity
import com.zensazo.android.common.navibar.BackAndTwoButtonBar
import org.json.JSONObject

/**
 * The page side that a web app's JavaScript commands act on (WebAppApi's webApiHandler): its
 * host, title bar, coin view, share and login state, back handling and events to the page.
 */
interface ConfigRequest {
    val webViewImageActionHelper: WebViewImageActionHelper
    val paytmHelper: ActivityResultListener
    val fragmentViewModelStoreOwner: Fragment

    /** Whether the page runs in a combine web view (webViewProxy) instead of a plain WebView. */
    val useCombineWebView: Boolean

    /** Whether the page slides in vertically (translucent pages) rather than from the side. */
    var animVertical: Boolean

    fun getInitStartTime(): Long
    fun getWebappUrl(): String?
    fun getSessionId(): String
    fun getAssistContainer(): View?
    fun getCacheStorage(): EncyclopediaCacheStorage
    fun getFragmentLifecycle(): Lifecycle
    fun titleBar(): BackAndTwoButtonBar
    fun coinTv(): TextView
    fun isShowing(): Boolean
    fun isStackTop(): Boolean
    fun setShare(isSharing: Boolean, onShare: ((Unit) -> Unit)?)
    fun closeWebView()
    fun setOnLogin(onLogin: () -> Unit)
    fun showAddZebraCoinAnimation(position: Position, count: Int, onEnd: () -> Unit)
    fun showAddZebraCoinWithMathAnimation(count: Int, onEnd: () -> Unit)
    fun triggerJsEvent(name: String, data: String?)
    fun switchBackPressInterceptor(enable: Boolean, closeAll: Boolean)
    fun startMirrorProjection(params: JSONObject)
    fun setFacebookShare(facebookShare: IFacebookShare?)
    fun getWebAppStack(): IWebAppStack?
    fun webView(): WebView
    fun webViewProxy(): WebViewBridge?
    fun registerEvent()
    fun getHostYtkActivity(): YtkActivity?
    fun onRecordInterrupted(ex: Throwable?)
}
