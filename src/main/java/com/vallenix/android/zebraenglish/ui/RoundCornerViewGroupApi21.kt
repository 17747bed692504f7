/*
 * Rounds the group's corners using the view outline. A round-rect outline is sized to the view
 * with the inherited radius, and clipToOutline clips children to it.
 */
package com.vallenix.android.zebraenglish.ui

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class RoundCornerViewGroupApi21 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRoundCornerViewGroup(context, attrs, defStyleAttr) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            // The framework calls this when it needs the outline, so it uses the current width and
            // height; a null view or outline leaves the outline unset.
            override fun getOutline(view: View?, outline: Outline?) {
                if (null == view) {
                    return
                }
                outline ?: return
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }

        // Without this flag the outline only shapes shadows, not the drawn content.
        clipToOutline = true
    }
}
