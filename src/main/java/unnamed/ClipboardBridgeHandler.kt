package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler
import com.bramenia.android.common.webview.base.JsBridgeBean
import com.bramenia.android.common.webview.bean.CopyToClipboardBean

class ClipboardBridgeHandler(val handler: CommonWebAppHandler) : JsBridgeHandler {
    override fun copyToClipboard(bean: JsBridgeBean?) {
        // A non-null bean of another type throws here, outside the try.
        val copyToClipboardBean = bean as CopyToClipboardBean?

        val appLog = AppLogger.instance
        val log = handler.logger

        appLog.tag("CommonWebAppApi")
        appLog.i("CopyToClipboardBean")

        // A null bean returns without calling trigger.
        copyToClipboardBean?.apply {
            try {
                (handler.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                    setPrimaryClip(ClipData.newPlainText(null, text))
                }
                trigger(log, null)
            } catch (e: Throwable) {
                // Any throwable from the clipboard call reports code 2800, while success passes
                // null.
                trigger(log, 2800)
            }
        }
    }
}
