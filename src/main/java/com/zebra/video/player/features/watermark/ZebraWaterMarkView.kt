/*
 * Places a watermark image over a top corner of an anchor view inside a FrameLayout or
 * ConstraintLayout parent, and in one case a user-id text view below it. attachToParent picks the
 * start or end corner from align. If the watermark has no parent yet it adds the views; otherwise
 * it only recomputes their layout params. Every size and margin comes from the anchor's current
 * width and height, so an anchor that has not been laid out yet gives a zero-sized watermark. The
 * watermark's height is 0.078 of the anchor height, and its width is that height times the aspect
 * ratio.
 */
package com.zebra.video.player.features.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zebra.service.account.AccountServiceApi
import unnamed.DimensionUtils
import unnamed.MathUtils
import unnamed.NullSafeUnboxKt

class ZebraWaterMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * Must be set before attachToParent. It is only added to the parent in the end-aligned
     * FrameLayout case, and its measured text width sets its position there.
     */
    var textView: AppCompatTextView? = null

    init {
        // Starts hidden, and attaching does not change this.
        visibility = View.GONE
    }

    private fun createFrameEndParams(
        parentView: ViewGroup,
        anchor: View,
        aspectRatio: Float?
    ): FrameLayout.LayoutParams {
        // A null, zero or negative ratio falls back to the fixed default. For example, an anchor
        // height of 400 gives a box 31 px high (31.2 truncated) and, with the default ratio, 76 px
        // wide, with a top margin of 16.
        val ratio = if (aspectRatio != null && aspectRatio > 0f) aspectRatio else 2.4615386f
        return FrameLayout.LayoutParams(
            (anchor.height * 0.078f * ratio).toInt(),
            (anchor.height * 0.078f).toInt(), Gravity.END or Gravity.TOP
        ).apply {
            // END gravity measures from the parent's right edge. Adding the gap parent.width -
            // anchor.right keeps the inset relative to the anchor's right edge instead.
            marginEnd = ((anchor.width * 0.029f).toInt() + parentView.width - anchor.right)
            topMargin = (anchor.height * 0.04f).toInt()
        }
    }

    private fun createUserIdLayoutParams(
        parentView: ViewGroup,
        anchor: View,
        aspectRatio: Float?
    ): FrameLayout.LayoutParams {
        val ratio = if (aspectRatio != null && aspectRatio > 0f) aspectRatio else 2.4615386f
        return FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP).apply {
            // Puts the text directly below the watermark, at the watermark's top margin plus its
            // height.
            topMargin =
                (anchor.height * 0.04f).toInt() + (anchor.height * 0.078f).toInt()
            // Works out so the text's left edge sits 3 dp right of the watermark's left edge:
            // inset + parent gap + watermark width - (text width + 3 dp). Truncating each term
            // separately can shift this by a pixel.
            marginEnd =
                ((anchor.width * 0.029f).toInt() + parentView.width + (anchor.height * 0.078f * ratio).toInt() - (MathUtils.roundToInt(
                    NullSafeUnboxKt.toFloatOrZero(textView?.paint?.measureText(userIdString))
                ) + DimensionUtils.dpToPx(3)) - anchor.right)

        }
    }

    /**
     * Read from the account service on every access, so each measurement uses the current user id.
     */
    val userIdString: String
        get() = AccountServiceApi.getUserLogic().getUserId().toString()


    private fun createFrameStartParams(
        anchor: View,
        aspectRatio: Float?
    ): FrameLayout.LayoutParams {
        val ratio = if (aspectRatio != null && aspectRatio > 0f) aspectRatio else 2.4615386f
        return FrameLayout.LayoutParams(
            (anchor.height * 0.078f * ratio).toInt(),
            (anchor.height * 0.078f).toInt(), Gravity.START or Gravity.TOP
        ).apply {
            topMargin = (anchor.height * 0.04f).toInt()
            // START gravity measures from the parent's left edge, so the anchor's left offset is
            // added.
            marginStart = (anchor.width * 0.029f).toInt() + anchor.left
        }
    }

    fun attachToParent(parent: ViewParent, anchor: View, align: Int, aspectRatio: Float?) {
        // 0 aligns to the anchor's top-end corner and 1 to its top-start corner; any other value
        // does nothing.
        when (align) {
            0 -> {
                if (this.parent == null) {
                    // Parents other than FrameLayout or ConstraintLayout are left untouched.
                    when (parent) {
                        is FrameLayout -> {
                            parent.addView(
                                this,
                                createFrameEndParams(parent, anchor, aspectRatio)
                            )
                            textView?.let { parent.addView(it, createUserIdLayoutParams(parent, anchor, aspectRatio)) }
                        }

                        is ConstraintLayout -> {
                            parent.addView(
                                this,
                                createConstraintEndParams(anchor, aspectRatio)
                            )
                        }
                    }
                } else {
                    when (parent) {
                        is FrameLayout -> {
                            layoutParams = createFrameEndParams(parent, anchor, aspectRatio)
                            textView?.layoutParams = createUserIdLayoutParams(parent, anchor, aspectRatio)
                        }

                        is ConstraintLayout -> {
                            layoutParams = createConstraintEndParams(anchor, aspectRatio)
                        }
                    }

                }
            }

            1 -> {
                if (this.parent == null) {
                    when (parent) {
                        is FrameLayout -> {
                            parent.addView(
                                this,
                                createFrameStartParams(anchor, aspectRatio),
                            )
                        }

                        is ConstraintLayout -> {
                            parent.addView(
                                this,
                                createConstraintStartParams(anchor, aspectRatio)
                            )
                        }
                    }
                } else {
                    when (parent) {
                        is FrameLayout -> layoutParams = createFrameStartParams(anchor, aspectRatio)
                        is ConstraintLayout -> layoutParams =
                            createConstraintStartParams(anchor, aspectRatio)
                    }
                }
            }
        }
    }

    companion object {

        private val ALIGN_END = 0

        private fun createConstraintStartParams(
            anchor: View,
            aspectRatio: Float?
        ): ConstraintLayout.LayoutParams {
            val ratio = if (aspectRatio != null && aspectRatio > 0f) aspectRatio else 2.4615386f
            return ConstraintLayout.LayoutParams(
                (anchor.height * 0.078f * ratio).toInt(),
                (anchor.height * 0.078f).toInt()
            ).apply {
                // Constrained to the anchor by id, so the margins are already relative to the
                // anchor and need no parent offset, unlike the FrameLayout variants.
                topToTop = anchor.id
                startToStart = anchor.id
                topMargin = (anchor.height * 0.04f).toInt()
                marginStart = (anchor.width * 0.029f).toInt()
            }
        }


        private fun createConstraintEndParams(
            anchor: View,
            aspectRatio: Float?
        ): ConstraintLayout.LayoutParams {
            val ratio = if (aspectRatio != null && aspectRatio > 0f) aspectRatio else 2.4615386f
            return ConstraintLayout.LayoutParams(
                (anchor.height * 0.078f * ratio).toInt(),
                (anchor.height * 0.078f).toInt()
            ).apply {
                topToTop = anchor.id
                endToEnd = anchor.id
                topMargin = (anchor.height * 0.04f).toInt()
                marginEnd = (anchor.width * 0.029f).toInt()
            }
        }
    }

}
