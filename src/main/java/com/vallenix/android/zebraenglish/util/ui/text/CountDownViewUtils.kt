/*
 * Runs a three-step "3s", "2s", "1s" countdown on a middle TextView, with a pulse animation on
 * each step. It then slides a left and a right view toward each other by a computed distance,
 * hides the middle view, and finally calls a completion callback. countDownAnimation adds an
 * observer on animeInterrupt and launches the sequence in the owner's lifecycle scope.
 * performCountDownAnime runs the steps, and perfomCombineAnime then starts the slide in its own
 * job. The animator sets, the widest measured text width and the isCombineAnimating flag live in
 * this object and carry across calls.
 */
package com.vallenix.android.zebraenglish.util.ui.text

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.util.lifecycleAwareDelay
import com.vallenix.android.zebraenglish.zebralifeycle.activitylifecycle.CommonTag
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.LogFactory
import unnamed.TreeLogger
import unnamed.ViewSizeUpdater

internal object CountDownViewUtils {
    // 倒计时动画第一次放大
    private lateinit var scaleUpXAnimator: ObjectAnimator

    private lateinit var scaleUpYAnimator: ObjectAnimator

    // 倒计时动画第二次放小
    private lateinit var scaleDownXAnimator: ObjectAnimator

    private lateinit var scaleDownYAnimator: ObjectAnimator

    /**
     * Rebuilt on each performCountDownAnime call, and the observer cancels whichever set is
     * current.
     */
    private var countDownSet = AnimatorSet().apply { interpolator = LinearInterpolator() }

    // 合并动画 同时推进中间View两边
    private var combineAnimatorSet = AnimatorSet().apply {
        interpolator = LinearInterpolator()
    }

    // 为 true 时中断倒计时动画
    val animeInterrupt: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(false) }

    /**
     * Read only just before afterCountDown; unlike animeInterrupt, it never cancels an animation
     * or skips the slide.
     */
    val forceInterrupt: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(false) }

    private val textBuilder: StringBuilder = StringBuilder()

    private val secondUnit: String? = "s"

    /**
     * Widest countdown label measured so far; it only grows, and it sets both the middle view's
     * width and the slide distance.
     */
    private var maxTextWidth = 0f

    // 合并动画正在进行
    private var isCombineAnimating = false

    var combineAnimeJob: Job? = null

    fun countDownAnimation(
        middleTextView: TextView,
        leftView: TextView,
        rightView: View,
        owner: LifecycleOwner,
        leftRightMargin: Int,
        afterCountDown: () -> Unit
    ) {
        val paint: TextPaint? = middleTextView.paint
        // An interrupt cancels the running pulse only while the slide has not begun. Once
        // isCombineAnimating is true, the slide finishes, though the final flag check still skips
        // afterCountDown.
        animeInterrupt.observe(owner) { animeSetInterupt ->
            TreeLogger.info("CountDownViewUtils animeSetInterupt $animeSetInterupt")
            if (animeSetInterupt == true) {
                if (isCombineAnimating) {
                    return@observe
                } else {
                    countDownSet.run {
                        if (isRunning) {
                            cancel()
                        }
                    }
                }
            }
        }
        val callback: suspend CoroutineScope.() -> Unit = callback@{
            val ownerWeak = WeakReference(owner).get() ?: return@callback
            performCountDownAnime(middleTextView, ownerWeak, paint!!)
            // An interrupted countdown skips both the slide and the callback.
            if (animeInterrupt.value == true) {
                return@callback
            } else {
                perfomCombineAnime(middleTextView, maxTextWidth, leftRightMargin, leftView, rightView, ownerWeak)
                // The slide runs in a separate job, so this wait (500, against the slide's 260) is
                // what keeps isCombineAnimating true until the slide should be over.
                ownerWeak.lifecycleAwareDelay(500, 50)
                isCombineAnimating = false
                LogFactory.createBizTree(CommonTag.IPChapterResult)
                    .info("CountDownViewUtils before afterCountDown animeSetInterupt ${animeInterrupt.value} forceInterrupt ${forceInterrupt.value}")
                // Both flags are read again because either may turn true during the slide or the
                // wait.
                if (animeInterrupt.value != true && forceInterrupt.value != true) {
                    afterCountDown.invoke()
                }
            }
        }
        // launchWhenStarted suspends the sequence whenever the owner drops below STARTED.
        owner.lifecycleScope.launchWhenStarted(callback)
    }

    // 左右两个View同时向中间平移, 中间View隐藏
    private fun perfomCombineAnime(
        middleTextView: TextView,
        maxWidth: Float,
        leftRightMargin: Int,
        leftView: TextView,
        rightView: View,
        owner: LifecycleOwner
    ) {
        val block: suspend CoroutineScope.() -> Unit = block@{
            val layoutParams = middleTextView.layoutParams as? ViewGroup.MarginLayoutParams
                ?: return@block
            // Half the gap each side must close: with margins 20 and 20, maxWidth 40 and
            // leftRightMargin 10, (20 + 20 + 40 - 10) / 2 = 35, so leftView moves +35 and
            // rightView -35.
            val absSumMargin =
                (layoutParams.leftMargin + layoutParams.rightMargin + maxWidth - leftRightMargin).div(
                    2
                )
            // A negative distance would push the views apart, so no slide runs and the middle view
            // stays visible.
            if (absSumMargin < 0) {
                return@block
            }
            val animatorSet1 = ObjectAnimator.ofFloat(
                leftView,
                "translationX",
                0f,
                absSumMargin
            )
            val animatorSet2 = ObjectAnimator.ofFloat(
                rightView,
                "translationX",
                0f,
                -absSumMargin
            )
            // A fresh set, so animators added on an earlier call are not played again.
            combineAnimatorSet = AnimatorSet().apply { interpolator = LinearInterpolator() }
            combineAnimatorSet.playTogether(animatorSet1, animatorSet2)
            middleTextView.visibility = View.INVISIBLE
            combineAnimatorSet.duration = 260L
            combineAnimatorSet.start()
            // From here on, an interrupt leaves the slide running.
            isCombineAnimating = true
            owner.lifecycleAwareDelay(260, 50)
        }
        combineAnimeJob = owner.lifecycleScope.launchWhenStarted(block)
    }

    /**
     * Returns after the third step, or at the first step where animeInterrupt is true.
     */
    private suspend fun performCountDownAnime(
        middleTextView: TextView,
        owner: LifecycleOwner,
        paint: TextPaint
    ) {
        scaleUpXAnimator =
            ObjectAnimator.ofFloat(middleTextView, "ScaleX", 1f, 1.25f).apply { duration = 120L }
        scaleUpYAnimator =
            ObjectAnimator.ofFloat(middleTextView, "ScaleY", 1f, 1.25f).apply { duration = 120L }

        scaleDownXAnimator =
            ObjectAnimator.ofFloat(middleTextView, "ScaleX", 1.25f, 1f).apply { duration = 360L }
        scaleDownYAnimator =
            ObjectAnimator.ofFloat(middleTextView, "ScaleY", 1.25f, 1f).apply { duration = 360L }

        // The up pair plays together for 120 ms, then the down pair for 360 ms, so each pulse
        // takes 480 ms of a step's 600 wait.
        countDownSet = AnimatorSet().apply { interpolator = LinearInterpolator() }
        countDownSet.play(scaleUpXAnimator).with(scaleUpYAnimator)
        countDownSet.play(scaleDownXAnimator).with(scaleDownYAnimator).after(scaleUpXAnimator)

        for (count in 3 downTo 1) {
            with(textBuilder) {
                setLength(0)
                append(count)
                append(secondUnit)
                // The first label appears before the initial pause; each later label replaces the
                // previous one only after its pause.
                if (count == 3) {
                    middleTextView.text = this
                }
                // Every label is measured before it is shown, so the view is widened to the widest
                // one and never narrowed here.
                maxTextWidth = paint.measureText(toString()).coerceAtLeast(maxTextWidth)
                ViewSizeUpdater.setWidth(maxTextWidth.toInt(), middleTextView)
            }
            // Stops a pulse still running from the previous step.
            countDownSet.cancel()
            owner.lifecycleAwareDelay(400, 50)
            // Checked after the pause, so an interrupt during it stops before the next label
            // appears.
            if (animeInterrupt.value == true) {
                break
            }
            middleTextView.text = textBuilder
            countDownSet.start()
            owner.lifecycleAwareDelay(600, 50)
        }
        // Stops a pulse left running when the loop ends, including after a break.
        if (countDownSet.isRunning) {
            countDownSet.cancel()
        }
    }
}
