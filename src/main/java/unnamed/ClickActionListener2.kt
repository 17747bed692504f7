/*
 * Routes view clicks to a target chosen by an integer code fixed at construction. Code 0 cancels a
 * dialog, and 1 and 2 hand the click to static handlers on the activity and icon types. Any other
 * code passes standard quality to a function. The target's runtime type must match its code, or
 * the cast throws.
 */
package unnamed

import android.app.Dialog
import android.view.View
import com.vallenix.zebra.live.conan.oral.ConanOralReplayActivity
import com.vallenix.zebra.live.module.large.videomic.oneone.view.`LiveOneOneVideoMicModuleView$collapseIconAbstract$1`
import com.zebra.video.player.features.quality.Quality

class ClickActionListener2(val target: Any, clickAction: Int) : View.OnClickListener {
    val clickAction: Int

    init {
        this.clickAction = clickAction
    }

    /**
     * Code 3 falls to the else branch, so every click gives the function QUALITY_SD.
     */
    constructor(function: Function1<Quality, Unit>) : this(function, 3) {

    }

    override fun onClick(view: View) {
        when (this.clickAction) {
            0 -> {
                val alertDialog = this.target as Dialog
                alertDialog.cancel()
            }
            1 -> {
                ConanOralReplayActivity.handleViewClick(this.target as ConanOralReplayActivity, view)
            }
            2 -> {
                `LiveOneOneVideoMicModuleView$collapseIconAbstract$1`.handleIconClick(
                    this.target as `LiveOneOneVideoMicModuleView$collapseIconAbstract$1`,
                    view
                )
            }
            else -> {
                val function = this.target as Function1<Quality, Unit>
                function.invoke(Quality.QUALITY_SD)
            }
        }
    }
}
