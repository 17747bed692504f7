/*
 * Chinese recording button layout: inflation creates the view binding, collapses the background
 * picture and loads the start animation, and measuring sizes the view to its wrapper child.
 * ChineseRecordLevelCallback reads the binding and the public ripple manager to push level values
 * into the ripple container, so inflation must happen before any level arrives.
 */
package com.vallenix.android.zebraenglish.record.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.vallenix.android.zebraenglish.recognize.api.databinding.ChineseRecordViewBinding
import com.vallenix.android.zebraenglish.record.util.AmplitudeGenerator
import com.vallenix.android.zebraenglish.record.util.IRippleManager
import com.vallenix.android.zebraenglish.ui.layout.YtkFrameLayout
import unnamed.AmplitudeManager
import unnamed.ChineseRippleManager

/**
 * 中文录音按钮
 */
class ChineseRecordButtonView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : YtkFrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set only when inflateContent receives a non-null inflater; reading it before then throws.
     */
    lateinit var binding: ChineseRecordViewBinding
    private var amplitudeMgr: AmplitudeManager =
        AmplitudeManager(null, null)
    /**
     * Public so the separate level callback can drive it; any IRippleManager can replace the
     * default.
     */
    var rippleManager: IRippleManager = ChineseRippleManager()
    var ampGenerator: AmplitudeGenerator? =  null

    override fun inflateContent(context: Context?, inflater: LayoutInflater?, attrs: AttributeSet?) {
        binding = inflater?.let {
            ChineseRecordViewBinding.inflate(it, this, true)
        } ?: return
        // A zero-duration scale from 1.12 to 0 on both axes, so the background starts collapsed.
        val objScaleX = ObjectAnimator.ofFloat(binding.recordBgPic, View.SCALE_X, 1.12f, 0f)
        val objScaleY = ObjectAnimator.ofFloat(binding.recordBgPic, View.SCALE_Y, 1.12f, 0f)
        AnimatorSet().apply {
            duration = 0
            play(objScaleX).with(objScaleY)
            start()
        }
        with(binding.lottieButton) {
            imageAssetsFolder = "images"
            setAnimation("chn_recordbegin.json")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super measures the children first; the view then copies recordWrap's size, so a 200×150
        // wrapper yields a 200×150 button whatever the specs allow.
        val measuredWidth = binding.recordWrap.measuredWidth
        setMeasuredDimension(measuredWidth, binding.recordWrap.measuredHeight)
    }

}
