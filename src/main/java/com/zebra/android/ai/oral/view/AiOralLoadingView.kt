/*
 * Full-screen loading overlay with a text label, a progress bar (progressView) and a hint. It
 * inflates the HD or regular layout and applies the custom font to the label. It then reads the
 * optional isReplay attribute from XML and hides the hint when that attribute is true.
 */
package com.zebra.android.ai.oral.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallenix.android.zebraenglish.util.FontUtils
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.viewById
import com.zebra.android.ai.oral.R
import com.zebra.android.ai.oral.databinding.AiOralLoadingLayoutBinding
import com.zebra.android.ai.oral.databinding.AiOralLoadingLayoutHdBinding
import com.zebra.android.common.util.DeviceUtils

class AiOralLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val loadingText by viewById<TextView>(R.id.loadingText)
    val progressView by viewById<AiOralProgressView>(R.id.progressView)
    val loadingHint by viewById<TextView>(R.id.loadingHint)
    init {
        if (DeviceUtils.isHd()) {
            AiOralLoadingLayoutHdBinding.inflate(LayoutInflater.from(context), this)
        } else {
            AiOralLoadingLayoutBinding.inflate(LayoutInflater.from(context), this)
        }
        loadingText.typeface = FontUtils.fangzhengcuyuanTypeFace
        // Being clickable keeps touches on the overlay from passing to the content behind it.
        isClickable = true
        // Any failure while reading the styled attributes is treated as false, which leaves the
        // hint visible.
        val isReplay = try{
            val array = context.theme.obtainStyledAttributes(attrs, R.styleable.AiOralLoadingView, 0, 0)
            val isReplay = array.getBoolean(R.styleable.AiOralLoadingView_isReplay, false)
            array.recycle()
            isReplay
        }catch (th: Throwable){
            false
        }
        if(isReplay) loadingHint.gone()
    }
}
