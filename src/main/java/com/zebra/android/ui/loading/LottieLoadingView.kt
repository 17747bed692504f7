package com.zebra.android.ui.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.vallenix.android.zebraenglish.R
import com.zebra.zebraui.databinding.LottieLoadingViewBinding

/**
 * The loading view's animation: a Lottie view centred in the frame. No animation file ships with
 * the app, so each style shows its placeholder image in the Lottie view.
 */
class LottieLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /** The looks of the loading animation. */
    enum class Style(@DrawableRes val placeholder: Int) {
        DEFAULT(R.drawable.loading_view_placeholder)
    }

    private val binding = LottieLoadingViewBinding.inflate(LayoutInflater.from(context), this)

    var animStyle: Style = Style.DEFAULT
        set(value) {
            field = value
            binding.lottieView.setImageResource(value.placeholder)
        }

    init {
        binding.lottieView.setImageResource(animStyle.placeholder)
    }
}
