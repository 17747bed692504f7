/*
 * A FrameLayout that inflates the replay progress layout into itself and hands its child views to
 * the controller. Each child is looked up by id the first time its getter is read. This happens
 * after init has inflated the layout, so the ids resolve against the inflated children.
 */
package com.zebra.android.ai.oral.replay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.vallenix.android.zebraenglish.util.ui.viewById
import com.vallenix.zebra.live.ui.ProgressStrip
import com.vallenix.zebra.live.ui.widget.pressable.PressableImageView
import com.zebra.android.ai.oral.R
import com.zebra.android.ai.oral.databinding.AiOralReplayProgressLayoutBinding

class AiOralReplayProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each Lazy resolves its id on first access and then reuses that view.
     */
    private val progressStripRef: Lazy<ProgressStrip> = viewById(R.id.progressStrip)
    private val playStatusIvRef: Lazy<PressableImageView> = viewById(R.id.playStatusIv)
    private val liveCountTimeRef: Lazy<TextView> = viewById(R.id.live_count_time)
    private val liveTotalTimeRef: Lazy<TextView> = viewById(R.id.live_total_time)
    private val liveSpeedRef: Lazy<TextView> = viewById(R.id.live_speed)

    val progressStrip: ProgressStrip
        get() = progressStripRef.value
    val playStatusIv: PressableImageView
        get() = playStatusIvRef.value
    val currentTimeTv: TextView
        get() = liveCountTimeRef.value
    val totalTimeTv: TextView
        get() = liveTotalTimeRef.value
    val liveSpeedTv: TextView
        get() = liveSpeedRef.value

    init {
        // Passing true for attachToParent adds the inflated children directly to this FrameLayout;
        // the binding object is not kept.
        AiOralReplayProgressLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // The mask drawable is drawn behind all the controls.
        setBackgroundResource(R.drawable.ai_oral_replay_progress_mask)
    }
}
