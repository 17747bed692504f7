/*
 * A badge view that inflates a dot-and-count layout and configures it once from XML attributes.
 * The type attribute picks one of three looks: a plain red dot, a numeric count, or a new-tag
 * image resized to 30×16 dp. The number attribute only feeds the count look.
 */
package com.vallenix.android.zebraenglish.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.zebraui.databinding.RedDotViewBinding
import unnamed.DialogButtonDrawables
import unnamed.DimensionUtils
import unnamed.LessonStyleables

class RedDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, but first touched inside init, so the layout is inflated into this FrameLayout during
     * construction.
     */
    private val binding by lazy {
        RedDotViewBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        context.obtainStyledAttributes(attrs, LessonStyleables.RedDotView).let {
            // With no type attribute, the plain dot is shown.
            val type = it.getInt(LessonStyleables.RedDotView_type, TYPE_NO_NUMBER_RED_DOT)
            val number = it.getInt(LessonStyleables.RedDotView_number, 0)

            // A type outside 0–2 matches no branch and leaves both child views as inflated.
            when (type) {
                TYPE_NO_NUMBER_RED_DOT -> {
                    binding.tvCount.gone()
                    binding.imageDot.background =
                        ContextCompat.getDrawable(
                            binding.imageDot.context,
                            DialogButtonDrawables.shape_red_dot
                        )
                    binding.imageDot.visible()
                }
                TYPE_NUMBER_RED_DOT -> {
                    binding.imageDot.gone()
                    binding.tvCount.visible()
                    // Caps the text at three characters: 42 shows "42", 99 shows "99", and 100 or
                    // 150 show "99+".
                    binding.tvCount.text = if (number > 99) {
                        "99+"
                    } else {
                        number.toString()
                    }
                }
                TYPE_NEW_TAG -> {
                    binding.tvCount.gone()
                    val image = binding.imageDot
                    image.visible()
                    image.background =
                        ContextCompat.getDrawable(image.context, DialogButtonDrawables.red_dot_tag)
                    // Changes the existing LayoutParams object in place; no new params object is
                    // assigned.
                    image.layoutParams.run {
                        width = DimensionUtils.dp(30.0F)
                        height = DimensionUtils.dp(16.0F)
                    }
                }
            }

            // Recycled only after all reads, since TypedArray values cannot be read once it is
            // returned.
            it.recycle()
        }
    }

    private companion object {
        /**
         * These values are compared against the integer read from
         * LessonStyleables.RedDotView_type.
         */
        const val TYPE_NO_NUMBER_RED_DOT = 0
        const val TYPE_NUMBER_RED_DOT = 1
        const val TYPE_NEW_TAG = 2
    }
}
