/*
 * Horizontal progress bar with a percentage label. Setting progress checks the range and redraws
 * at once. updateProgressBar widens currentProgressFl inside the padded width of
 * progressContainer. It also runs from the layoutCallback block, so a value set before the view
 * was laid out can be drawn when that block runs.
 */
package com.zebra.android.ai.oral.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.vallenix.android.zebraenglish.util.FontUtils
import com.vallenix.android.zebraenglish.util.ui.setRoundCorners
import com.vallenix.android.zebraenglish.util.ui.viewById
import com.zebra.android.ai.oral.R
import com.zebra.android.ai.oral.databinding.AiOralProgressLayoutBinding
import com.zebra.android.ai.oral.databinding.AiOralProgressLayoutHdBinding
import com.zebra.android.common.util.DeviceUtils
import unnamed.dp
import unnamed.layoutCallback
import unnamed.resetSize

@SuppressLint("SetTextI18n")
class AiOralProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var progress = 0
        set(value) {
            // Out-of-range values throw before the field is written, so the previous progress
            // stays in place. Both 0 and 100 are accepted.
            if (value < 0 || value > 100) {
                throw IllegalStateException("progress must be between 0 and 100")
            }
            field = value
            updateProgressBar()
        }
    private val minFillWidth = if (DeviceUtils.isHd()) 44.dp else 30.dp
    private val progressTv by viewById<TextView>(R.id.progressTv)
    private val progressContainer by viewById<FrameLayout>(R.id.progressContainer)
    private val currentProgressFl by viewById<FrameLayout>(R.id.currentProgressFl)
    init {
        val containerRadius = if(DeviceUtils.isHd()) 15 else 10
        val progressRadius = if(DeviceUtils.isHd()) 10 else 6
        if (DeviceUtils.isHd()) {
            AiOralProgressLayoutHdBinding.inflate(LayoutInflater.from(context), this)
        }else{
            AiOralProgressLayoutBinding.inflate(LayoutInflater.from(context), this)
        }
        progressTv.typeface = FontUtils.fangzhengcuyuanTypeFace
        setRoundCorners(containerRadius, progressContainer)
        setRoundCorners(progressRadius, currentProgressFl)
        layoutCallback {
            updateProgressBar()
        }
    }

    fun updateProgressBar() {
        // Container widths are not yet known before layout, so no sizing or label update happens
        // here until then. The layoutCallback block repeats the call later.
        if (!isLaidOut()) {
            return
        }
        val progressContainerInnerWidth =
            progressContainer.width - progressContainer.paddingLeft - progressContainer.paddingRight
        // The fill grows linearly from minFillWidth at 0% to the full inner width at 100%. For
        // example, with an inner width of 330 and a minFillWidth of 30, progress 50 gives 30 + 0.5
        // × 300 = 180, and toInt drops any fraction.
        val progressPercent = progress.toFloat() / 100
        // The filled part never gets narrower than minFillWidth
        val current =
            (minFillWidth + progressPercent * (progressContainerInnerWidth - minFillWidth)).toInt()
        resetSize(current, currentProgressFl)
        // The label is refreshed together with the bar width, so it is also skipped while the view
        // is not laid out.
        progressTv.text = "$progress%"
    }
}
