/*
 * Top-level image helpers: a suspending Glide bitmap fetch, ImageView extensions that build a
 * Drawable ImageRequest for a file, a resource or a URL, and a Canvas-based rounded copy of a
 * Bitmap. The three ImageView helpers follow one order: they do nothing without a view context,
 * throw when AppContext is unset, and set crossFade off and transformationType -1 before calling
 * into.
 */
@file:JvmName("BitmapLoader")

package com.vallenix.android.zebraenglish.util.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppContext
import unnamed.BitmapContinuationTarget
import unnamed.ImageRequest
import unnamed.ResourceReadyListener

/**
 * 功能描述: 异步获取Bitmap
 */
suspend fun loadBitmap(context: Context?, url: String?): Bitmap? {
    // A null context returns null at once, before any Glide call.
    if (context == null) {
        return null
    }
    // A null or empty url falls to the run branch and yields null; otherwise the caller suspends
    // until BitmapContinuationTarget resumes cont with the loaded result.
    return url?.takeIf { it.isNotEmpty() }?.let {
        suspendCancellableCoroutine<Bitmap?> { cont ->
            val asBitmap = Glide.with(context)
                .asBitmap()
            asBitmap.load(url)
                .into(BitmapContinuationTarget(cont))
        }
    } ?: kotlin.run {
        null
    }
}

/**
 *  加载本地文件
 */
fun ImageView.loadFile(file: File?, defaultResId: Int = 0, onResourceReady: () -> Unit = {}) {
    // Only a file that exists and holds at least one byte is loaded; otherwise nothing happens,
    // and the error image is not shown either.
    file?.takeIf { it.exists() && it.length() > 0 }?.let {
        context?.let {
            // Throws instead of skipping when AppContext.applicationContext() is unset; loadResource and
            // loadImage make the same check.
            if (AppContext.applicationContext() == null) {
                Log.e("ZbImageLoader", "ZbImageLoader is not initialization")
                throw NullPointerException("ZbImageLoader is not initialization")
            }

            ImageRequest.Builder<Drawable>().apply {
                transformationType = -1
                crossFade = false
                this.context = it
                resourceClass = Drawable::class.java
                this.file = file

                if (defaultResId != 0) {
                    this.errorResId = defaultResId
                }

                requestListener = ResourceReadyListener(onResourceReady)
            }.into(this)
        }
    }
}

/**
 * 加载资源图片
 */
fun loadResource(view: ImageView, resId: Int) {
    view.context?.let {
        if (AppContext.applicationContext() == null) {
            Log.e("ZbImageLoader", "ZbImageLoader is not initialization")
            throw NullPointerException("ZbImageLoader is not initialization")
        }

        ImageRequest.Builder<Drawable>().apply {
            transformationType = -1
            crossFade = false
            this.context = it
            resourceClass = Drawable::class.java

            // The resource is set as the placeholder, and the request names no url or file.
            this.placeholderResId = resId
        }.into(view)
    }
}

/**
 * 加载图片
 */
fun ImageView.loadImage(url: String?, errId: Int = 0, radius: Int = 0) {
    context?.let {
        if (AppContext.applicationContext() == null) {
            Log.e("ZbImageLoader", "ZbImageLoader is not initialization")
            throw NullPointerException("ZbImageLoader is not initialization")
        }

        ImageRequest.Builder<Drawable>().apply {
            transformationType = -1
            crossFade = false
            this.context = it
            resourceClass = Drawable::class.java

            // A null or empty url is replaced by the fixed text "imageloader", so the request
            // always carries a non-empty url.
            this.url = if (TextUtils.isEmpty(url)) "imageloader" else url

            if (errId != 0) {
                this.errorResId = errId
            }
            if (radius > 0) {
                val density = AppContext.applicationContext().resources.displayMetrics.density
                // Converts dp to px, rounding to the nearest pixel: radius 8 at density 2.75 gives
                // 22 + 0.5 = 22.5, truncated to 22. transformationType 1 then replaces the default
                // -1.
                this.cornerRadius = (radius * density + 0.5f).toInt()
                this.transformationType = 1

            }
        }.into(this)
    }
}

/**
功能描述: 给Bitmap添加圆角
 */
fun Bitmap.toRoundedBitmap(radius: Float): Bitmap {
    // The ARGB_8888 output starts fully transparent, so the pixels cut off at the corners stay
    // clear.
    val output: Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    val paint = Paint()
    paint.isAntiAlias = true

    val bitmap = Bitmap.createBitmap(this, 0, 0, width, height)
    val shader =
        BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    paint.shader = shader

    // The CLAMP shader maps the copy one-to-one onto a rect the size of the bitmap, and radius, in
    // pixels, is used for both corner axes.
    canvas.drawRoundRect(
        RectF(0f, 0f, width.toFloat(), height.toFloat()),
        radius,
        radius,
        paint
    )
    return output
}
