/*
 * Handles the close-web-view bridge call by logging it and finishing the activity that hosts the
 * web view.
 */
package unnamed

import android.content.Context
import com.vallenix.android.zebraenglish.web.BaseWebAppActivity
import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler
import com.bramenia.android.common.webview.base.JsBridgeBean
import com.bramenia.android.common.webview.bean.CloseWebViewBean

class CloseWebViewHandler(private val controller: CommonWebAppHandler) : JsBridgeHandler {
	override fun handle(bean: JsBridgeBean?) {
		// The nullable cast lets a null bean through, and then only the log lines run.
		val closeBean = bean as CloseWebViewBean?
		TreeLogger.logTag.tag("CommonWebAppApi")
		TreeLogger.logTag.i("CloseWebViewBean")
		if (closeBean != null) {
			// The web view's context is cast to BaseWebAppActivity, so the web view must be hosted
			// directly by such an activity.
			val context: Context = controller.webApp.webView.context
			(context as BaseWebAppActivity).finish()
		}
	}
}
