/*
 * Full-screen picture dialog that enlarges its picture and button by 1.2 on large screens, shows
 * an image from a drawable resource or a URL, and routes taps to replaceable callbacks. createView
 * must run before setupDialog, because setupDialog reads the binding that createView assigns. The
 * image comes from the "image" argument, which is read once and then cached.
 */
package com.vallenix.android.zebraenglish.dialog

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.vallenix.android.zebraenglish.dialog.data.DrawableImg
import com.vallenix.android.zebraenglish.dialog.data.ImgData
import com.vallenix.android.zebraenglish.dialog.data.UrlImg
import com.zebra.android.lib.zebraUi.ZebraUiConfigManager
import com.zebra.zebraui.databinding.DialogFullPicBinding
import com.vallenix.android.zebraenglish.R
import unnamed.AppContext
import unnamed.ImageRequest

/**
 * 支持适配大平板的全屏图片弹框
 */
open class FullPicDialog : BaseCommonDialog() {

    /**
     * Assigned in createView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFullPicBinding

    /** A tap on the picture: by default confirms (result 1) once the host is resumed. */
    var onClick: ((FullPicDialog) -> Unit)? = { it.runWhenAtLeaseResumedState { it.confirm() } }

    /** The button below the picture: by default cancels (result 0) once the host is resumed. */
    var onNegativeClick: ((FullPicDialog) -> Unit)? = { it.runWhenAtLeaseResumedState { it.cancel() } }

    /**
     * Null when there are no arguments or no "image" entry; in that case neither image branch
     * runs, and no image is set here.
     */
    protected val _image by lazy {
        arguments?.getParcelable<ImgData>("image")
    }

    override fun createView(inflater: LayoutInflater, layoutId: Int): View {
        binding = DialogFullPicBinding.inflate(inflater)
        return binding.root
    }

    override fun setupDialog(dialog: Dialog) {
        if (ZebraUiConfigManager.getConfig().isLargeScreen()) {
            binding.ivHead.apply {
                layoutParams = layoutParams.apply {
                    // Scales the size by 1.2 and truncates, so 250 px becomes 300. The sentinels
                    // survive this: wrap_content (-2) becomes -2.4, then -2, and match_parent (-1)
                    // becomes -1.2, then -1.
                    width = (width * 1.2).toInt()
                    height = (height * 1.2).toInt()
                }
            }

            binding.btnBelowNegative.apply {
                // The cast requires the button's parent to give it margin-aware params; the top
                // margin grows by the same 1.2 factor.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = (width * 1.2).toInt()
                    height = (height * 1.2).toInt()
                    topMargin = (topMargin * 1.2).toInt()
                }
            }
        }



        when (val img = _image) {
            is DrawableImg -> {
                binding.ivHead.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        img.resId,
                        null
                    )
                )
            }
            is UrlImg -> {
                val placeholderResId = R.drawable.common_shape_bg_white_rounded
                val viewContext = context
                // Throws instead of skipping the image when the loader has no app context yet.
                if (AppContext.applicationContext() == null) {
                    Log.e("ZbImageLoader", "ZbImageLoader is not initialization")
                    throw NullPointerException("ZbImageLoader is not initialization")
                }
                val url = img.url
                val builder = ImageRequest.Builder<Drawable>()
                builder.overrideSize = -1
                builder.skipCache = false
                builder.context = viewContext
                builder.resourceClass = Drawable::class.java
                // an empty url falls back to a fixed model key
                builder.url = if (TextUtils.isEmpty(url)) "imageloader" else url
                // The same rounded white shape is shown while loading and again if loading fails.
                builder.placeholderResId = placeholderResId
                builder.errorResId = placeholderResId
                builder.into(binding.ivHead)
            }
        }

        // The listener reads onClick at tap time, so a callback reassigned after setup still takes
        // effect; a null callback makes the tap do nothing.
        binding.ivHead.setOnClickListener {
            onClick?.invoke(this@FullPicDialog)
        }

        binding.btnBelowNegative.setOnClickListener {
            onNegativeClick?.invoke(this@FullPicDialog)
        }
    }
}
