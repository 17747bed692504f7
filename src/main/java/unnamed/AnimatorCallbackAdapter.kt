package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class AnimatorCallbackAdapter : AnimatorListenerAdapter {
    // 0: target is an (Animator?) -> Unit run on end;
    // 1: target is a () -> Unit run on end, and cancel also ends;
    // otherwise: target is a SmartRefreshLayout whose rebound animation ended
    val mode: Int
    val target: Any

    /**
     * mode decides how target is cast when the animation ends; a target that doesn't match its
     * mode throws ClassCastException there.
     */
    constructor(target: Any, mode: Int) {
        this.mode = mode
        this.target = target
    }

    constructor(block: (Animator?) -> Unit) {
        mode = 0
        target = block
    }

    override fun onAnimationCancel(animation: Animator?) {
        when (mode) {
            1 -> {
                super.onAnimationCancel(animation)
                // Mode 1 treats a cancel as completion, so its callback still runs.
                onAnimationEnd(animation)
            }
            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationEnd(animation: Animator?) {
        when (mode) {
            0 -> {
                (target as (Animator?) -> Unit).invoke(animation)
            }

            1 -> {
                super.onAnimationEnd(animation)
                (target as () -> Unit).invoke()
            }

            else -> {
                // An end reported with zero duration is ignored; a null animation still updates
                // the layout.
                if (animation == null || animation.duration != 0L) {
                    val layout = target as SmartRefreshLayout
                    layout.F0 = null
                    // The state returns to None only when b is 0 and w0 is not None, opening or
                    // dragging. Otherwise w0 is copied to the vice state if it differs from x0.
                    if (layout.b == 0 && layout.w0 != RefreshState.None && !layout.w0.isOpening && !layout.w0.isDragging) {
                        layout.p(RefreshState.None)
                    } else if (layout.w0 != layout.x0) {
                        layout.setViceState(layout.w0)
                    }
                }
            }
        }
    }
}
