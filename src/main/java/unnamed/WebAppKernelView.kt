/*
 * A Kotlin view implements these properties and functions. asContractView wraps it in an anonymous
 * WebAppContractView for Java callers. Every getter and method of the wrapper forwards to this
 * interface, so each call reads the kernel view's current value rather than one taken when the
 * wrapper was made. The wrapper keeps the contract's nullability: fullScreenContainer,
 * projectionContainer and getWebViewProxy may be null, and the rest may not.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.vallenix.android.zebraenglish.web.data.Position
import com.vallenix.android.zebraenglish.webapp.kernel.WebAppKernelContract.ContractView
import com.zebra.android.common.base.YtkActivity
import com.zensazo.android.common.navibar.BackAndTwoButtonBar

/**
 * The views of one live web page (the sale room's pages): what WebAppContractView offers a web app
 * fragment, as properties; asContractView hands it to the fragment.
 */
interface WebAppKernelView {
    /**
     * Each property backs the contract getter of the same name. The forwarders add no null checks,
     * so the non-null ones must be ready whenever the contract is read.
     */
    val loadingView: ContractView.WebAppLoadingView
    val failedView: ContractView.FailedView
    val statusBarHolder: View
    val titleBar: BackAndTwoButtonBar
    val fullScreenContainer: View?
    val customViewContainer: FrameLayout
    val projectionContainer: FrameLayout?
    val webContainer: ViewGroup
    val webContainerRootView: ViewGroup
    val webView: WebView
    val coinTv: TextView

    fun resetTitleBar()

    fun setTranslucentBlockBackgroundColor(translucentBackgroundColorString: String?)

    fun enableHDFeature(paddingColorString: String?)

    fun onViewCreated()

    fun onActivityCreated()

    fun getWebViewProxy(): WebViewBridge?

    fun showAddZebraCoinAnimation(activity: YtkActivity, position: Position, count: Int, onEnd: () -> Unit)

    fun setPresenter(p: TitleBarListener)

    /**
     * Each call makes a new wrapper. The wrappers hold no state of their own, so any two of them
     * behave the same.
     */
    fun asContractView(): WebAppContractView = object : WebAppContractView {
        override fun getLoadingView(): ContractView.WebAppLoadingView = this@WebAppKernelView.loadingView
        override fun getFailedView(): ContractView.FailedView = this@WebAppKernelView.failedView
        override fun getStatusBarHolder(): View = this@WebAppKernelView.statusBarHolder
        override fun getCustomViewContainer(): FrameLayout = this@WebAppKernelView.customViewContainer
        // Qualifying with this@WebAppKernelView keeps resetTitleBar, and the other same-named
        // calls, from reaching the wrapper's own override and recursing.
        override fun resetTitleBar() = this@WebAppKernelView.resetTitleBar()
        override fun getTitleBar(): BackAndTwoButtonBar = this@WebAppKernelView.titleBar
        override fun getWebContainerRootView(): ViewGroup = this@WebAppKernelView.webContainerRootView
        override fun getWebContainer(): ViewGroup = this@WebAppKernelView.webContainer
        override fun getWebViewProxy(): WebViewBridge? = this@WebAppKernelView.getWebViewProxy()
        override fun getWebView(): WebView = this@WebAppKernelView.webView
        override fun getFullScreenContainer(): View? = this@WebAppKernelView.fullScreenContainer
        override fun getProjectionContainer(): FrameLayout? = this@WebAppKernelView.projectionContainer
        override fun getCoinTv(): TextView = this@WebAppKernelView.coinTv
        // The contract hands over Java's Function0<Unit>. The lambda adapts it to the Kotlin () ->
        // Unit parameter and runs the page's callback whenever the kernel view calls its onEnd.
        override fun showAddZebraCoinAnimation(activity: YtkActivity, position: Position, count: Int, onEnd: Function0<Unit>) =
            this@WebAppKernelView.showAddZebraCoinAnimation(activity, position, count) { onEnd() }
        // The parameter names differ from the interface's, but the colour string passes through
        // unchanged.
        override fun enableHDFeature(bgColor: String?) = this@WebAppKernelView.enableHDFeature(bgColor)
        override fun setPresenter(presenter: TitleBarListener) = this@WebAppKernelView.setPresenter(presenter)
        override fun setTranslucentBlockBackgroundColor(color: String?) = this@WebAppKernelView.setTranslucentBlockBackgroundColor(color)
        override fun onViewCreated() = this@WebAppKernelView.onViewCreated()
        override fun onActivityCreated() = this@WebAppKernelView.onActivityCreated()
    }
}
