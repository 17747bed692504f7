package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState

class AnimatorCallbackAdapter : AnimatorListenerAdapter {
    // 0: target is an (Animator?) -> Unit run on end;
    // 1: target is a () -> Unit run on end, and cancel also ends;
    // otherwise: target is a SmartRefreshLayout whose rebound animation ended
    val mode: Int
    val target: Any

    // Set once a cancel has already run the mode 1 callback, so the end that follows skips it.
    private var endedByCancel = false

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
                endedByCancel = true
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
                if (endedByCancel) {
                    endedByCancel = false
                } else {
                    (target as () -> Unit).invoke()
                }
            }

            else -> {
                // An end reported with zero duration is ignored; a null animation still updates
                // the layout.
                if (animation == null || animation.duration != 0L) {
                    // The SmartRefreshLayout's own rebound listener: its fields are protected, and
                    // the served layout's support-library supertype is not on the class path, so
                    // they are reached by name (reboundAnimator, mSpinner, mState, mViceState).
                    val layout = target
                    layout.field("reboundAnimator").set(layout, null)
                    val state = layout.field("mState").get(layout) as RefreshState
                    // The state returns to None only when the spinner is 0 and the state is not
                    // None, opening or dragging. Otherwise it is copied to the vice state if it
                    // differs from it.
                    if (layout.field("mSpinner").getInt(layout) == 0 && state != RefreshState.None && !state.isOpening && !state.isDragging) {
                        layout.call("notifyStateChanged", RefreshState.None)
                    } else if (state != layout.field("mViceState").get(layout)) {
                        layout.call("setViceState", state)
                    }
                }
            }
        }
    }
}

private val refreshLayoutClass by lazy { Class.forName("com.scwang.smart.refresh.layout.SmartRefreshLayout") }

private fun Any.field(name: String) =
    refreshLayoutClass.getDeclaredField(name).apply { isAccessible = true }

private fun Any.call(name: String, state: RefreshState) {
    refreshLayoutClass.getDeclaredMethod(name, RefreshState::class.java)
        .apply { isAccessible = true }.invoke(this, state)
}
