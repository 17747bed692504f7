package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.vallenix.android.zebraenglish.splash.data.Splash
import com.zebra.lib.log.tags.BizTag

/** The splash's detail area: opens the page the splash links to and closes the splash. */
class OpenDetailClickListener(private val activity: Activity, private val splash: Splash) : View.OnClickListener {
    override fun onClick(v: View) {
        val url = splash.url
        if (url.isNullOrEmpty()) return
        runCatching {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }.onFailure {
            LogFactory.createBizTree(BizTag.Splash).log("open splash detail $url failed: $it")
        }
        activity.finish()
    }
}
