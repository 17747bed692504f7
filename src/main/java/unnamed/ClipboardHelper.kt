package unnamed

import android.content.ClipboardManager
import android.content.Context

/**
 * The system clipboard as the redeem code check reads it: its text, the time its clip was set,
 * and the time of the clip that was last looked at.
 */
object ClipboardHelper : BizLoggable, HelperProvider {

    override val bizTag: LogTag = LogTag("ClipboardHelper")

    /** The time of the clip last looked at; 0 once the clipboard was cleared, -1 before any. */
    var lastTimestamp: Long = -1L

    fun clipboardManager(): ClipboardManager? =
        AppContextUtils.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    /** The time the current clip was set, or -1 when there is no clip or it can't be read. */
    fun currentTimestamp(): Long =
        runCatching { clipboardManager()?.primaryClipDescription?.timestamp }.getOrNull() ?: -1L

    fun text(): CharSequence =
        runCatching {
            clipboardManager()?.primaryClip?.takeIf { it.itemCount > 0 }
                ?.getItemAt(0)?.coerceToText(AppContextUtils.getAppContext())
        }.getOrNull() ?: ""

    /** Marks the current clip as looked at; an unreadable clip leaves the last mark. */
    fun resetState() {
        currentTimestamp().takeIf { it != -1L }?.let { lastTimestamp = it }
    }
}
