package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** A page's phone, mail and message links, which the web view can't load: handed to the dialer or the mail or message app. */
object SpecialUrlHandler {
    private val actions = mapOf("tel" to Intent.ACTION_DIAL, "mailto" to Intent.ACTION_SENDTO, "sms" to Intent.ACTION_SENDTO)

    /** True when the URL was such a link (also when no app takes it); false for any other URL. */
    @JvmStatic
    fun handle(view: Any?, url: String?): Boolean {
        val uri = url?.let { Uri.parse(it) } ?: return false
        val action = actions[uri.scheme?.lowercase()] ?: return false
        val context = (view as? android.view.View)?.context ?: AppContext.getContext()
        try {
            context.startActivity(Intent(action, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (ignored: ActivityNotFoundException) {
        }
        return true
    }
}
