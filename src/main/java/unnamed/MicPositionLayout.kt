package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import com.zebra.android.ai.oral.data.MicrophonePosition

/**
 * Places the student card's microphone icon and level where the class web app asks: a square of
 * the position's width (dp) at its distance from the card's right and bottom edges.
 */
object MicPositionLayout {
    fun applyIcon(lp: ConstraintLayout.LayoutParams, position: MicrophonePosition) = place(lp, position)

    fun applyLevel(lp: ConstraintLayout.LayoutParams, position: MicrophonePosition) = place(lp, position)

    private fun place(lp: ConstraintLayout.LayoutParams, position: MicrophonePosition) {
        val size = position.microphoneWidth.dp
        lp.width = size
        lp.height = size
        // The default layout sizes the icons by a share of the card's width; that share is dropped.
        lp.matchConstraintPercentWidth = 1f
        lp.startToStart = ConstraintLayout.LayoutParams.UNSET
        lp.startToEnd = ConstraintLayout.LayoutParams.UNSET
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        lp.marginEnd = position.microphoneRight.dp
        lp.bottomMargin = position.microphoneBottom.dp
    }
}
