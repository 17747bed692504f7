/*
 * Pull-up footer for SmartRefreshLayout that drives a single Lottie animation from the drag
 * offset. p records each new refresh state into refreshState, and o reads that stored state to
 * decide whether an offset report should move the animation frame. u loads the release animation
 * named by animStyle, E starts it playing, and J cancels it and returns 0.
 */
package com.zebra.android.ui.loading

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import unnamed.cb3
import unnamed.eb3
import unnamed.vs3

class ZebraSmartRefreshFooter : DefaultPullToRefreshFooter, cb3 {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    val refreshState = MutableLiveData<RefreshState>(RefreshState.None)

    /**
     * Reuses the header's Style enum. Only releaseAnim is read, and only inside u, so a change
     * takes effect at the next u call.
     */
    var animStyle = ZebraSmartRefreshHeader.Style.COLORFUL

    override fun E(refreshLayout: eb3, height: Int, extendedHeight: Int) {
        getBinding().lottieView.playAnimation()
    }

    override fun J(refreshLayout: eb3, success: Boolean): Int {
        getBinding().lottieView.cancelAnimation()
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

    override fun j(enabled: Boolean): Boolean {
        return false
    }

    override fun o(
        offset: Int,
        height: Int,
        maxDragHeight: Int,
        percent: Float,
        isDragging: Boolean
    ) {
        // Progress follows the finger only while dragging or in the pull-up states. Offsets
        // reported in other states leave the current frame alone.
        if (isDragging || refreshState.value == RefreshState.PullUpToLoad || refreshState.value == RefreshState.PullUpCanceled) {
            // Maps the percent to progress between 0 and 0.25. At or below 0.5 it stays at 0; 0.8
            // gives (0.8-0.5)/2 = 0.15; 1.0 gives 0.25; anything past 1 stays at 0.25.
            getBinding().lottieView.setProgress(
                if (percent <= 0.5f) 0f else if (percent <= 1f) (percent - 0.5f) / 2 else 0.25f
            )
        }
    }

    override fun p(
        refreshLayout: SmartRefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // LiveData setValue must run on the main thread. o compares against this value on later
        // offset reports.
        refreshState.value = newState
    }

    override fun q(percent: Float, offset: Int, footerHeight: Int) {
    }

    override fun r(): Boolean {
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun u(kernel: SmartRefreshLayout.g, height: Int, maxDragHeight: Int) {
        getBinding().lottieView.setAnimation(animStyle.releaseAnim)
    }
}
