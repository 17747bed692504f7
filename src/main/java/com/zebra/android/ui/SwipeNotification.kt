/*
 * A notification banner that slides down and fades in after layout, then follows vertical drags,
 * fading as it moves above its resting position startY. On release it snaps back while alpha stays
 * above 0.5 and is dismissed otherwise. A tap dismisses it after 500 ms. Each TickTimer tick
 * advances a counter, and the sixth tick since the last release starts a slide-up exit unless a
 * touch is in progress. startY is the shared reference for clamping, alpha and snap-back.
 */
package com.zebra.android.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.HideAnimationListener
import unnamed.LessonLayouts
import unnamed.ShowAnimationListener
import unnamed.TickTimer
import unnamed.ZLoadingViewIds
import unnamed.dp
import unnamed.layoutCallback
import unnamed.orZero

class SwipeNotification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val gestureDetector: GestureDetector?
    var isTouching: Boolean = false
    /**
     * The resting y, captured in the layout callback; drag clamping, layoutWithAlpha and the
     * snap-back all measure against it.
     */
    var startY: Float = 0F
    private var elapsedTicks: Int = 0
    /**
     * Raw pixels, not dp. It serves as the slide distance of both animations and as the drag
     * height at which alpha reaches 0.
     */
    private val dismissDistance: Float = 250F
    private var countdownTimer: TickTimer? = TickTimer(1000)

    val yPosition: Float
        get() = y

    init {
        // Starts fully transparent so nothing is visible before the entry animation raises alpha
        // from 0 to 1.
        alpha = 0F
        layoutCallback {
            // Read before the entry animation applies any translation, so it holds the
            // untranslated resting position.
            startY = y

            GlobalScope.launch(Dispatchers.Main) {
                val duration: Long = 200
                // Runs together with the alpha animator, sliding in from dismissDistance above the
                // resting position over 200 ms.
                val animY = ObjectAnimator.ofFloat(
                    this@SwipeNotification,
                    TRANSLATION_Y,
                    -dismissDistance, 0.dp.toFloat()
                )
                    .apply {
                        this.duration = duration
                    }

                val animAlpha = ObjectAnimator.ofFloat(
                    this@SwipeNotification,
                    View.ALPHA,
                    0f, 1f
                )
                    .apply {
                        this.duration = duration
                    }

                AnimatorSet().apply {
                    play(animY).with(animAlpha)
                    addListener(ShowAnimationListener(this@SwipeNotification))
                    start()
                }

            }
        }

        val view =
            LayoutInflater.from(context).inflate(LessonLayouts.zebra_moment_notification, this)

        val img = view.findViewById<ImageView?>(ZLoadingViewIds.notification_img)
        val title = view.findViewById<TextView?>(ZLoadingViewIds.notification_title)
        val content = view.findViewById<TextView?>(ZLoadingViewIds.notification_content)
        val container = view.findViewById<ViewGroup>(ZLoadingViewIds.container)

        gestureDetector =
            GestureDetector(context, object : GestureDetector.OnGestureListener {

                // 按下去的触摸点
                override fun onDown(e: MotionEvent): Boolean {
                    // Marks a touch in progress so the tick callback skips the auto-hide until
                    // release clears the flag.
                    isTouching = true
                    e.x
                    e.y
                    return false
                }

                // 向上划没有实现
                override fun onFling(
                    rawDown: MotionEvent?,
                    rawUp: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {

                    Log.e("SwipeNotification", "onFling: =${rawUp.y - rawDown?.y.orZero} velocityY=$velocityY")
                    return false
                }

                override fun onLongPress(e: MotionEvent) {
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // Measures total movement since the down event rather than since the last
                    // move; a negative value means upward, e.g. down at 100 and now at 40 gives
                    // -60.
                    val offsetY = (e2.y - e1?.y.orZero).toInt()
                    Log.e(
                        "SwipeNotification", "getYPosition() + offsetY: ${
                            yPosition + offsetY
                        }"
                    )

                    // 判断是否能移动 用户操作上移
                    val isNowOffTop = yPosition + offsetY < startY
                    // 用户手指放开穿透的高度距离
                    val nowOffShot = startY - yPosition
                    // Only movement that ends above startY follows the finger, with alpha
                    // recomputed from the new position.
                    if (isNowOffTop) {
                        layoutWithAlpha(
                            left,
                            top + offsetY,
                            right,
                            bottom + offsetY
                        )
                    } else {

                        /**
                         * 在返回负数的情况下，视图上移0
                         */
                        Math.max(
                            nowOffShot,
                            0F
                        ).toInt()
                            .let {
                                Log.e("SwipeNotification", "nowOffShot: $it")
                                // Moves the view down by its current distance above rest, clamped
                                // at zero, e.g. startY 50 and y 20 shifts it by 30. A downward
                                // drag therefore returns it exactly to startY and never past it.
                                layoutWithAlpha(
                                    left,
                                    top + it,
                                    right,
                                    bottom + it
                                )
                            }
                    }
                    return false
                }

                override fun onShowPress(e: MotionEvent) {
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    Log.e("SwipeNotification", "onSingleTapUp: ")
                    // The half-second delay runs on the main thread because dismiss changes
                    // visibility.
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        this@SwipeNotification.dismiss()
                    }
                    return true
                }
            })
        // The counter is checked before it is incremented, so the hide fires when elapsedTicks is
        // 5, on the sixth tick after a reset.
        countdownTimer?.onTick = {
            Log.e("SwipeNotification", "time callback")

            if (elapsedTicks == 5 && !isTouching) {
                isEnabled = false
                val duration: Long = 200
                val animY = ObjectAnimator.ofFloat(
                    this@SwipeNotification,
                    TRANSLATION_Y,
                    0.dp.toFloat(), -dismissDistance
                )
                    .apply {
                        this.duration = duration
                    }

                val animAlpha = ObjectAnimator.ofFloat(
                    this@SwipeNotification,
                    View.ALPHA,
                    1f, 0f
                )
                    .apply {
                        this.duration = duration
                    }

                AnimatorSet().apply {
                    play(animY).with(animAlpha)
                    addListener(HideAnimationListener(this@SwipeNotification))
                    start()
                }
            }
            elapsedTicks++
        }
    }

    /**
     * Hiding and nulling the timer stops any later ticks from reaching the callback; a repeat call
     * only sets GONE again.
     */
    fun dismiss() {
        visibility = View.GONE
        countdownTimer?.cancel()
        countdownTimer = null
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * 根据layout 的偏移量,计算透明值
         */
        fun SwipeNotification.layoutWithAlpha(left: Int, top: Int, right: Int, bottom: Int) {
            // Layout is applied first so yPosition reflects the new top when alpha is computed.
            layout(left, top, right, bottom)
            // Alpha falls linearly with height above rest, e.g. startY 100 and y 25 give 1 -
            // 75/250 = 0.7.
            val alphaValue = 1 - (startY - yPosition) / dismissDistance
            Log.e("SwipeNotification", "layoutWithAlpha: alpha = $alphaValue")
            alpha = (alphaValue)
        }
    }


    /**
     * Every event is consumed so the detector sees the whole gesture. Release handling runs only
     * when the detector does not claim the event, so a tap (onSingleTapUp returns true) skips the
     * snap-back.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val isActionUp =
            event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
        gestureDetector?.let { viewGestureDetector ->
            if (!viewGestureDetector.onTouchEvent(event)) {
                if (isActionUp) {
                    Log.e("SwipeNotification", "onUp")

                    when {

                        // Alpha above 0.5 means the view is less than half of dismissDistance
                        // above rest, so it returns to startY at full opacity.
                        alpha > 0.5F -> {
                            this.y = startY
                            alpha = 1f
                        }

                        alpha <= 0.5F -> {
                            Log.e("jsmith", "GONE")
                            dismiss()
                        }
                    }
                    // Resetting these restarts the auto-hide countdown from zero after every
                    // release.
                    isTouching = false
                    elapsedTicks = 0
                }
            }
        }

        return true
    }
}
