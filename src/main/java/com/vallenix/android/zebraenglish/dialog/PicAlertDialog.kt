/*
 * Builds an alert dialog with an optional header image, title, message and positive and negative
 * buttons, all driven by the fragment's arguments bundle. createView inflates the binding first,
 * then setupDialog reads the cached argument values and shows or hides each view to match. A
 * header image is either a drawable resource set directly or a URL loaded through Glide after the
 * image view is constrained to its container. NegtiveBtnStyle picks which of three negative-button
 * views is shown and wired, and afterViewsInflate makes the dialog window fill its parent's
 * height.
 */
package com.vallenix.android.zebraenglish.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import androidx.core.widget.TextViewCompat
import com.vallenix.android.zebraenglish.dialog.data.DrawableImg
import com.vallenix.android.zebraenglish.dialog.data.ImgData
import com.vallenix.android.zebraenglish.dialog.data.NegtiveBtnStyle
import com.vallenix.android.zebraenglish.dialog.data.UrlImg
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.zebraui.databinding.DialogAlertWithPicBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.vallenix.android.zebraenglish.R
import unnamed.DialogActionClickListener
import unnamed.DialogButtonDrawables
import unnamed.TextStyleRes
import unnamed.dp

open class PicAlertDialog : BaseCommonDialog() {
    /**
     * Assigned in createView; setupDialog and the rest read it, so createView must run first or
     * the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogAlertWithPicBinding

    /**
     * Final, so subclasses cannot swap the layout; the Int parameter is not used here.
     */
    final override fun createView(inflater: LayoutInflater, i: Int): View {
        binding = DialogAlertWithPicBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Each lazy value reads arguments once, on first access, and keeps that result, so later
     * changes to the bundle are not seen.
     */
    private val title by lazy {
        arguments?.getString("title")
    }

    private val message by lazy {
        arguments?.getString("message")
    }

    private val image by lazy {
        arguments?.getParcelable<ImgData>("image")
    }

    /**
     * Applied to the message view only when a message is present.
     */
    private val descriptionTextAppearance = TextStyleRes.text_16

    private val descriptionGravity by lazy {
        arguments?.getInt("gravity") ?: Gravity.CENTER
    }

    private val positiveTextColor by lazy {
        getColorOrDefault(android.R.color.white, "ok_color")
    }

    /**
     * Defaults to AT_POSITIVE_LEFT when the key is absent or there are no arguments.
     */
    private val negativeBtnStyle by lazy {
        arguments?.getParcelable<NegtiveBtnStyle>("negativeBtnStyle")
            ?: NegtiveBtnStyle.AT_POSITIVE_LEFT
    }

    /**
     * Uses the chosen style's defaultColor as the fallback, so it depends on negativeBtnStyle
     * being resolved first.
     */
    private val negativeTextColor by lazy {
        getColorOrDefault(negativeBtnStyle.defaultColor, "cancel_color")
    }

    final override fun setupDialog(dialog: Dialog) {
        // also returns its receiver, so a non-null title never reaches the elvis branch; only a
        // null title hides the view.
        title?.also {
            binding.ytkfdialogTitle.text = it
            binding.ytkfdialogTitle.visible()
        } ?: binding.ytkfdialogTitle.gone()

        message?.also {
            TextViewCompat.setTextAppearance(binding.ytkfdialogDesc, descriptionTextAppearance)
            binding.ytkfdialogDesc.text = it
            binding.ytkfdialogDesc.gravity = descriptionGravity
            binding.ytkfdialogDesc.visible()
        } ?: binding.ytkfdialogDesc.gone()

        when (image) {
            is DrawableImg -> {
                // The explicit cast is needed because image is a delegated property, which Kotlin
                // cannot smart-cast.
                binding.ivHead.setImageDrawable(resources.getDrawable((image as DrawableImg).resId))
            }

            is UrlImg -> {
                // Stretch the header image over its container on all four sides
                binding.ivHead.layoutParams = ConstraintLayout.LayoutParams(0, 0)
                // clone copies the container's current constraints so that only ivHead's four
                // edges change; applyTo writes the result back.
                val set = ConstraintSet()
                set.clone(binding.ytkfdialogContainer)
                set.connect(binding.ivHead.id, ConstraintSet.TOP, binding.ivHeadContainer.id, ConstraintSet.TOP)
                set.connect(
                    binding.ivHead.id,
                    ConstraintSet.BOTTOM,
                    binding.ivHeadContainer.id,
                    ConstraintSet.BOTTOM
                )
                set.connect(
                    binding.ivHead.id,
                    ConstraintSet.START,
                    binding.ivHeadContainer.id,
                    ConstraintSet.START
                )
                set.connect(binding.ivHead.id, ConstraintSet.END, binding.ivHeadContainer.id, ConstraintSet.END)
                set.applyTo(binding.ytkfdialogContainer)
                // Only the top corners are rounded, at 12dp; this runs after the centre crop because
                // Glide applies transformations in order.
                val transformation = RoundedCornersTransformation(12.dp, 0, RoundedCornersTransformation.CornerType.TOP)
                // The placeholder is shown while loading and again if the load fails.
                Glide.with(binding.root.context)
                    .load((image as UrlImg).url)
                    .transform(CenterCrop(), transformation)
                    .placeholder(DialogButtonDrawables.dialog_image_placeholder)
                    .error(DialogButtonDrawables.dialog_image_placeholder)
                    .into(binding.ivHead)
            }
        }

        // positive button
        binding.btnPositiveBackground.setOnClickListener { runWhenAtLeaseResumedState { confirm() } }
        // Copies the background's elevation so the label sits at the same depth; otherwise the
        // raised background could be drawn over it.
        binding.btnPositive.elevation = binding.btnPositiveBackground.elevation

        binding.groupHeader.visibility = if (image != null) View.VISIBLE else View.GONE

        val okText = getOkText()
        val cancelText = getCancelText()
        // Both null and "" hide the positive button; its text is still assigned.
        binding.btnPositive.visibility = when {
            okText.isNullOrEmpty() -> View.GONE
            else -> View.VISIBLE
        }
        binding.btnPositive.text = okText

        // If positiveTextColor is not a valid colour resource, getColor throws and runCatching
        // falls back to white.
        binding.btnPositive.setTextColor(
            runCatching {
                resources.getColor(positiveTextColor)
            }.getOrDefault(
                resources.getColor(android.R.color.white)
            )
        )

        when {
            // Null or empty cancel text hides the left and bottom negative views; btnBelowNegative
            // keeps whatever visibility the layout gives it.
            cancelText.isNullOrEmpty() -> {
                binding.btnNegative.gone()
                binding.btnBottomNegative.gone()
            }

            else -> {
                binding.btnNegative.setTextColor(
                    runCatching {
                        resources.getColor(negativeTextColor)
                    }.getOrDefault(
                        resources.getColor(defaultNegativeTextColorRes)
                    )
                )
                // The when is exhaustive over the enum and yields the single view to use, hiding
                // the other two.
                val btn = when (negativeBtnStyle) {
                    NegtiveBtnStyle.AT_POSITIVE_LEFT -> {
                        binding.btnNegative.text = cancelText
                        binding.btnBottomNegative.gone()
                        binding.btnBelowNegative.gone()
                        binding.btnNegative
                    }

                    NegtiveBtnStyle.AT_POSITIVE_BOTTOM -> {
                        binding.btnBottomNegative.text = cancelText
                        binding.btnNegative.gone()
                        binding.btnBelowNegative.gone()
                        binding.btnBottomNegative
                    }

                    NegtiveBtnStyle.BELOW_DIALOG -> {
                        binding.btnNegative.gone()
                        binding.btnBottomNegative.gone()
                        binding.btnBelowNegative
                    }
                }
                // Every style gets the same listener, which is bound to this dialog with the
                // argument 2.
                btn.setOnClickListener(DialogActionClickListener(this, 2))
                btn.visible()
            }
        }
    }

    /**
     * A "cancel_text" argument takes precedence; the superclass value is used only when that key
     * or the whole bundle is missing.
     */
    final override fun getCancelText(): String? {
        return arguments?.getString("cancel_text") ?: super.getCancelText()
    }

    final override fun getOkText(): String? {
        return arguments?.getString("ok_text") ?: super.getOkText()
    }

    /**
     * The superclass runs first, then the height is set; the safe calls skip this when the window
     * is null.
     */
    final override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        dialog.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    companion object {
        @JvmField
        val defaultNegativeTextColorRes = R.color.text_006

        @JvmField
        val defaultPositiveTextColorRes = R.color.text_101

        /** The negative button's default text colours, by style (NegtiveBtnStyle). */
        @JvmField
        val negativeBtnColorLeft = R.color.text_006

        @JvmField
        val negativeBtnColorBottom = R.color.text_006
    }
}
