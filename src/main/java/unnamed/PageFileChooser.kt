/*
 * Connects a web page's file input to the system picker. Both chooser entry points store the
 * page's callback and start a picker under REQUEST_FILE, and onActivityResult hands the picked Uri
 * back. At most one callback is pending, and answer delivers to whichever is set and then clears
 * both. The host must forward its activity results here; otherwise the callback is answered only
 * by the next chooser request.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment

/**
 * A page's file input answered through the system's picker, started from the page's fragment: the
 * picked file goes back to the page, or nothing when the picker is cancelled or there is none.
 */
class PageFileChooser(private val startForResult: (Intent, Int) -> Unit) : WebViewImageChooser {
    constructor(fragment: Fragment) : this(fragment::startActivityForResult)

    private var filesCallback: ValueCallback<Array<Uri>>? = null
    private var fileCallback: ValueCallback<Uri>? = null

    @Suppress("UNCHECKED_CAST")
    override fun openFileChooser(uploadFile: ValueCallback<*>, acceptType: String, capture: String) {
        // Answers any earlier request with null before replacing its callback, so no callback is
        // dropped unanswered.
        answer(null)
        fileCallback = uploadFile as ValueCallback<Uri>
        pick(Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(acceptType.ifEmpty { "*/*" }))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onShowFileChooser(webView: Any, filePathCallback: ValueCallback<*>, fileChooserParams: Any) {
        answer(null)
        filesCallback = filePathCallback as ValueCallback<Array<Uri>>
        pick((fileChooserParams as? WebChromeClient.FileChooserParams)?.createIntent()
            ?: Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are ignored; a cancelled or failed pick answers null.
        if (requestCode == REQUEST_FILE) answer(if (resultCode == Activity.RESULT_OK) data?.data else null)
    }

    private fun pick(intent: Intent) {
        try {
            startForResult(intent, REQUEST_FILE)
        } catch (e: ActivityNotFoundException) {
            answer(null)
        }
    }

    private fun answer(uri: Uri?) {
        // The multi-file callback gets a one-element array, or null when nothing was picked.
        filesCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        fileCallback?.onReceiveValue(uri)
        filesCallback = null
        fileCallback = null
    }

    companion object {
        const val REQUEST_FILE = 0x5701
    }
}
