/*
 * Serves as one click listener whose action is chosen by kind. Kinds 0 to 2 pass the target and
 * the clicked view to a static handler on the target's class. Kind 3 calls the target as a
 * callback with UHD quality. Any other kind sets a fixed text on a view in the target activity's
 * binding.
 */
package unnamed

import android.view.View
import com.vallenix.android.zebraenglish.misc.activity.ViewHDLivePagesActivity
import com.vallenix.zebra.live.conan.oral.ConanOralLiveActivity
import com.vallenix.zebra.live.module.large.chat.LargeChatModuleView
import com.vallenix.zebra.live.module.sale.engineconnect.LiveMercConnectivityView
import com.zebra.video.player.features.quality.Quality
import kotlin.jvm.functions.Function1

class ClickDispatcher5(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Fixes kind at 3, so a quality callback can be passed alone.
     */
    constructor(function: Function1<Quality, Unit>) : this(function, 3)

    override fun onClick(v: View) {
        when (kind) {
            // Each branch casts target to its own type, so a mismatched kind and target throws
            // ClassCastException on click.
            0 -> ConanOralLiveActivity.onViewClicked(target as ConanOralLiveActivity, v)
            1 -> LargeChatModuleView.onChatViewClicked(target as LargeChatModuleView, v)
            2 -> LiveMercConnectivityView.onConnectivityViewClicked(target as LiveMercConnectivityView, v)
            3 -> (target as Function1<Quality, Unit>).invoke(Quality.QUALITY_UHD)
            else -> {
                (target as ViewHDLivePagesActivity).binding.largeCoverId.setText("139801413")
            }
        }
    }
}
