/*
 * A web app stack whose fragment factory always returns a new PreviewWebAppFragment, passing the
 * activity, container id and resource flag to WebAppStack unchanged.
 */
package unnamed

import com.vallenix.android.zebraenglish.webapp.WebAppStack
import com.zebra.android.ai.oral.preview.PreviewWebAppFragment
import com.zebra.android.common.base.YtkActivity

class PreviewWebAppStack(
    activity: YtkActivity,
    containerViewId: Int = -1,
    useMathResourceDir: Boolean = false
) : WebAppStack(activity, containerViewId, useMathResourceDir) {

    override fun acquireWebAppFragmentInstance(): WebPageController = PreviewWebAppFragment()
}
