/*
 * English recording button layout built like the Chinese one: inflation creates the binding,
 * collapses the background picture to zero scale and loads the start animation, and measuring
 * sizes the view to its wrapper child. Levels reach the ripples through the inner
 * EnglishRecordLevelCallback, which feeds a private, lazily created ripple manager. The view must
 * be inflated before any level arrives.
 */
package com.vallenix.android.zebraenglish.record.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.vallenix.android.zebraenglish.recognize.api.databinding.EnglishRecordViewBinding
import com.vallenix.android.zebraenglish.record.util.AmplitudeGenerator
import com.vallenix.android.zebraenglish.ui.layout.YtkFrameLayout
import unnamed.AmplitudeManager
import unnamed.TreeLogger
import unnamed.RippleManager

/**
 * 英文录音按钮
 */
class EnglishRecordButtonView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : YtkFrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned only when inflateContent gets a non-null inflater; reading it before then throws.
     */
    lateinit var binding: EnglishRecordViewBinding
    /**
     * Created on first use by the level callback, then reused for this view.
     */
    private val rippleManager: RippleManager by lazy { RippleManager() }
    var ampGenerator : AmplitudeGenerator? = null
    private var amplitudeMgr: AmplitudeManager =
        AmplitudeManager(null, null)

    override fun inflateContent(context: Context?, inflater: LayoutInflater?, attrs: AttributeSet?) {
        binding = inflater?.let {
            EnglishRecordViewBinding.inflate(it, this, true)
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
        // Takes recordWrap's measured size exactly, e.g. a 200×150 wrapper gives a 200×150 button.
        val measuredWidth = binding.recordWrap.measuredWidth
        setMeasuredDimension(measuredWidth, binding.recordWrap.measuredHeight)
    }

    // Inner class so it can reach the private ripple manager
    inner class EnglishRecordLevelCallback : (Int) -> Unit {
        /**
         * Logs the level, then updates the ripples in this view's rippleContainer; the first call
         * creates the ripple manager.
         */
        override fun invoke(level: Int) {
            TreeLogger.tag("chn_record_btn_view")
            TreeLogger.log(" levelAnimationCallback: level is $level")
            rippleManager.updateLevel(binding.rippleContainer, level)
        }
    }

}
