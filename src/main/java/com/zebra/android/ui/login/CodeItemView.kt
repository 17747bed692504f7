/*
 * Shows one character of a code in a single box, with a blinking cursor that setFocus either shows
 * and animates or hides and stops. The layout is inflated without being attached, then added as
 * the only child, and the cursor starts hidden.
 */
package com.zebra.android.ui.login

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.vallenix.android.zebraenglish.account.biz.databinding.TutorViewCodeItemBinding

/**
 * 验证码item View
 */
internal class CodeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = TutorViewCodeItemBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * The cursor view's drawable must be an AnimationDrawable; any other drawable makes
     * construction fail with a ClassCastException.
     */
    private val cursorDrawable = binding.cursor.run {
        drawable as AnimationDrawable
    }

    var text: CharSequence
        get() = binding.content.text
        set(value) {
            binding.content.text = value
        }

    init {
        addView(binding.root)
        setFocus(false)
    }

    fun setFocus(focus: Boolean) {
        val animationDrawable = cursorDrawable
        if (focus) {
            binding.cursor.visibility = VISIBLE
            animationDrawable.start()
        } else {
            binding.cursor.visibility = GONE
            animationDrawable.stop()
        }
    }

}
