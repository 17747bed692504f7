/*
 * Pull-down header for SmartRefreshLayout built from two Lottie views: lottieView scrubs a pull
 * animation along with the drag, and lottieView2 plays a release animation. u loads both
 * animations from animStyle, E swaps to a playing lottieView2, J cancels it, and p swaps back once
 * the state goes from RefreshFinish to None. p also stores every state in refreshState. It fires a
 * short vibration when the state crosses from PullDownToRefresh into ReleaseToRefresh, using the
 * dragging flag that o keeps.
 */
package com.zebra.android.ui.loading

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlin.math.min
import unnamed.db3
import unnamed.eb3
import unnamed.vs3

class ZebraSmartRefreshHeader : DefaultPullToRefreshHeader, db3 {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Asset names for the two Lottie animations; the footer reuses this enum too.
     */
    enum class Style(val releaseAnim: String, val pullAnim: String) {
        COLORFUL("lottie_release_to_refresh_colorful.json", "lottie_pull_to_refresh_colorful.json"),
        WHITE("lottie_release_to_refresh_white.json", "lottie_pull_to_refresh_white.json")
    }

    /**
     * Holds the last isDragging value reported to o, so p vibrates only if the most recent offset
     * report was a drag.
     */
    private var dragging = false

    /**
     * Null if the service lookup returns something that is not a Vibrator; p then skips the
     * vibration.
     */
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    val refreshState = MutableLiveData<RefreshState>(RefreshState.None)

    var animStyle = Style.COLORFUL

    override fun E(refreshLayout: eb3, height: Int, maxDragHeight: Int) {
        getBinding().lottieView2.visible()
        getBinding().lottieView2.playAnimation()
        getBinding().lottieView.gone()
    }

    override fun J(refreshLayout: eb3, success: Boolean): Int {
        getBinding().lottieView2.cancelAnimation()
        return 0
    }

    override fun f(
        refreshLayout: SmartRefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun getSpinnerStyle(): vs3 {
        return vs3.d
    }

    override fun getView(): View {
        return this
    }

    override fun o(
        offset: Int,
        height: Int,
        maxDragHeight: Int,
        percent: Float,
        isDragging: Boolean
    ) {
        dragging = isDragging
        if (isDragging || refreshState.value == RefreshState.PullDownToRefresh || refreshState.value == RefreshState.PullDownCanceled) {
            // Maps the percent to progress between 0 and 1. Up to 0.5 it stays at 0; 0.75 gives
            // (0.75-0.5)*2 = 0.5; 1.0 or more clamps to 1.
            getBinding().lottieView.setProgress(
                if (percent <= 0.5f) 0f else min((percent - 0.5f) * 2, 1f)
            )
        }
    }

    override fun p(
        refreshLayout: SmartRefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        refreshState.value = newState
        if (oldState == RefreshState.PullDownToRefresh && newState == RefreshState.ReleaseToRefresh && dragging) {
            // One-shot vibration of 20 ms at default amplitude, only when the device reports that
            // it has a vibrator.
            vibrator?.takeIf { it.hasVibrator() }?.vibrate(
                VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        }
        // Undoes E's swap so the next pull shows the scrubbed pull animation again instead of the
        // release animation.
        if (oldState == RefreshState.RefreshFinish && newState == RefreshState.None) {
            getBinding().lottieView.visible()
            getBinding().lottieView2.gone()
        }
    }

    override fun q(percent: Float, offset: Int, headerHeight: Int) {
    }

    override fun r(): Boolean {
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun u(kernel: SmartRefreshLayout.g, height: Int, maxDragHeight: Int) {
        // Both assets come from animStyle at this call, so a style change reaches the views only
        // on the next u call.
        getBinding().lottieView.setAnimation(animStyle.pullAnim)
        getBinding().lottieView2.setAnimation(animStyle.releaseAnim)
    }
}
