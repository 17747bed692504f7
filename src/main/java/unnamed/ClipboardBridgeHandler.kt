/*
 * Handles a web bridge request by copying the bean's text to the system clipboard as plain text.
 * It then reports the outcome through trigger on the handler's webApp, passing null on success and
 * 2800 on any exception.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler
import com.bramenia.android.common.webview.base.JsBridgeBean
import com.bramenia.android.common.webview.bean.CopyToClipboardBean

class ClipboardBridgeHandler(val handler: CommonWebAppHandler) : JsBridgeHandler {
    override fun handle(bean: JsBridgeBean?) {
        // A bean of another type throws ClassCastException here, while a null bean skips the whole
        // copy and sends no report.
        val copyToClipboardBean = bean as CopyToClipboardBean?

        val appLog = TreeLogger.logTag
        val log = handler.webApp

        appLog.tag("CommonWebAppApi")
        appLog.i("CopyToClipboardBean")

        copyToClipboardBean?.apply {
            try {
                (handler.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(null, text))
                trigger(log, null)
            } catch (e: Throwable) {
                trigger(log, 2800)
            }
        }
    }
}
