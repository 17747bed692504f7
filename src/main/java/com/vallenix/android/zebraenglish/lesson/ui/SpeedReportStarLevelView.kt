/*
 * Adds an entrance animation to the star row that reveals the three stars one after another.
 * renderWithAnimation shows the first star and starts each following star from the previous
 * animation's end callback, so they play left, middle, then right. Every star gets its own set
 * from createStarAnimation, which grows it and fades it in around its center.
 */
package com.vallenix.android.zebraenglish.lesson.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import unnamed.AnimationEndCallback
import unnamed.AnimationStartCallback

class SpeedReportStarLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StarLevelView(context, attrs, defStyleAttr) {

    /**
     * Pops in the three stars one after another.
     */
    fun renderWithAnimation() {
        level1View.visibility = View.VISIBLE
        level1View.startAnimation(
            createStarAnimation(this).apply {
                setAnimationListener(AnimationStartCallback {
                    level1View.visibility = View.VISIBLE
                })
                // The middle star is made visible and animated only once the first star's
                // animation has ended.
                setAnimationListener(AnimationEndCallback {
                    level2View.visibility = View.VISIBLE
                    level2View.startAnimation(
                        createStarAnimation(this@SpeedReportStarLevelView).apply {
                            setAnimationListener(AnimationStartCallback {
                                level2View.visibility = View.VISIBLE
                            })
                            setAnimationListener(AnimationEndCallback {
                                // The right star is not made visible here; its own start callback
                                // shows it as its animation begins.
                                level3View.startAnimation(
                                    createStarAnimation(this@SpeedReportStarLevelView).apply {
                                        setAnimationListener(
                                            AnimationStartCallback {
                                                level3View.visibility = View.VISIBLE
                                            }
                                        )
                                    }
                                )
                            })
                        }
                    )
                })
            }
        )
    }

    companion object {
        /**
         * A new set is built for every star, so the three chained animations never share one
         * object.
         */
        private fun createStarAnimation(view: SpeedReportStarLevelView): AnimationSet {
            // Grows from 40% to full size in both axes, with the pivot at the view's center (0.5
            // relative to itself).
            val scaleAnimation = ScaleAnimation(
                0.4f,
                1.0f,
                0.4f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 150
                fillAfter = true
            }
            val alphaAnimation = AlphaAnimation(0f, 1f).apply {
                duration = 100
                fillAfter = true
            }
            // Passing true makes the child animations share the set's interpolator.
            return AnimationSet(true).apply {
                addAnimation(scaleAnimation)
                addAnimation(alphaAnimation)
                fillAfter = true
                // Duration and fillAfter set on an AnimationSet are pushed down to its children,
                // so the fade also runs 150ms and each star stays at full size and opacity
                // afterwards. Three chained stars therefore take about 450ms in all.
                duration = scaleAnimation.duration
            }
        }
    }
}
