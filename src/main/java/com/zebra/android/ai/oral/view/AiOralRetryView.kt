/*
 * Clickable retry panel with a description, a rounded retry button and a background image that
 * callers can reach through backgroundIv. Callers set desc and btnText and assign onClickBtn. The
 * text properties read and write the TextViews directly and keep no state of their own.
 */
package com.zebra.android.ai.oral.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallenix.android.zebraenglish.util.ui.setRoundCorners
import com.vallenix.android.zebraenglish.util.ui.viewById
import com.zebra.android.ai.oral.R
import com.zebra.android.ai.oral.databinding.AiOralRetryLayoutBinding
import com.zebra.android.ai.oral.databinding.AiOralRetryLayoutHdBinding
import com.zebra.android.common.util.DeviceUtils
import unnamed.setClickListener

class AiOralRetryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val descTv by viewById<TextView>(R.id.retryDescTv)
    private val retryTv by viewById<TextView>(R.id.retryTv)
    val backgroundIv by viewById<ImageView>(R.id.backgroundIv)
    init {
        val retryRadius = if(DeviceUtils.isHd()) 24 else 16
        if (DeviceUtils.isHd()) {
            AiOralRetryLayoutHdBinding.inflate(LayoutInflater.from(context), this)
        }else{
            AiOralRetryLayoutBinding.inflate(LayoutInflater.from(context), this)
        }
        setRoundCorners(retryRadius, retryTv)
        // Keeps touches on the panel from reaching views behind it.
        isClickable = true
    }

    /**
     * The default empty lambda is never attached to retryTv, so the button responds only after a
     * value is assigned. Each assignment passes a new listener to setClickListener.
     */
    var onClickBtn: () -> Unit = {
    }
        set(value) {
            field = value
            retryTv.setClickListener { value() }
        }

    /**
     * Reading this gives null when the TextView's text is null, and otherwise its current text as
     * a String.
     */
    var btnText: String?
        get() = retryTv.text?.toString()
        set(value) {
            retryTv.text = value
        }

    var desc: String?
        get() = descTv.text?.toString()
        set(value) {
            descTv.text = value
        }
}
