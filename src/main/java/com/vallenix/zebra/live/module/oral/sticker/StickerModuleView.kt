/*
 * Manages sticker image views in two layouts: the keynote layout, chosen when mode is 100, and the
 * large layout, chosen for any other mode. Each layout has its own TreeMap from sticker ordinal to
 * view, and getCurrentViewSet and getCurrentSticker pick both from the same mode, so a sticker
 * must be created, changed and deleted with the same mode. createSticker adds a placeholder view
 * tagged with its StickerData and starts a Glide file download. DownloadListener then swaps in an
 * animated APNG or a static drawable on the main thread.
 */
package com.vallenix.zebra.live.module.oral.sticker

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.engine.conan.widget.StickerData
import com.vallenix.zebra.live.ui.StickerLayout
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.apng.decode.APNGParser
import java.io.File
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * @file StickerModuleView.kt
 * @description 表情控制
 */
class StickerModuleView(
    val stickerView: StickerLayout,
    val stickerViewLarge: StickerLayout,
    val activity: Activity
) : StickerContract.View {
    private val keynoteViews = TreeMap<Int, ImageView>()
    private val bigfaceViews = TreeMap<Int, ImageView>()
    private val tagId = R.id.conanlive_tag_stick

    override fun changeSticker(sticker: StickerData, mode: Int) {
        // Only the stored StickerData tag is replaced. The image is not downloaded again, so a
        // changed url has no visible effect. If no view exists for the ordinal, nothing is tagged,
        // but the layout is still asked to lay out again.
        val imageView = getCurrentViewSet(mode)[sticker.ordinal]
        imageView?.setTag(tagId, sticker)
        getCurrentSticker(mode).requestLayout()
    }

    override fun createSticker(sticker: StickerData, mode: Int) {
        val imageView = ImageView(activity)
        // This failure image stays visible until the download succeeds, and it stays for good if
        // the download fails, because onLoadFailed changes nothing.
        imageView.setImageResource(R.drawable.conanlive_sticker_fail)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

        imageView.setTag(tagId, sticker)
        getCurrentViewSet(mode)[sticker.ordinal] = imageView
        getCurrentSticker(mode).addView(imageView)

        // 下载贴纸文件，完成后由 DownloadListener 显示
        Glide.with(activity.applicationContext).asFile()
                .load(sticker.url)
                .listener(DownloadListener(imageView, mode))
                .submit()
    }

    override fun deleteSticker(sticker: Int, mode: Int) {
        // The sticker parameter is the ordinal that createSticker used as the map key.
        val imageView = getCurrentViewSet(mode)[sticker]
        getCurrentViewSet(mode).remove(sticker)
        getCurrentSticker(mode).removeView(imageView)
    }

    override fun hideSticker() {
        stickerView.visibility = View.GONE
        stickerViewLarge.visibility = View.GONE
    }

    override fun initSticker(stickers: List<StickerData>, mode: Int) {
        getCurrentViewSet(mode).clear()
        getCurrentSticker(mode).removeAllViews()
        stickers.forEach { createSticker(it, mode) }
    }

    override fun showSticker(mode: Int) {
        getCurrentSticker(mode).visibility = View.VISIBLE
    }

    override fun turnToKeynote() {
        stickerView.visibility = View.VISIBLE
        stickerViewLarge.visibility = View.GONE

        // Leaving large mode discards every large view and its map entry, so large stickers must
        // be rebuilt with initSticker after turnToLarge.
        bigfaceViews.clear()
        stickerViewLarge.removeAllViews()
    }

    override fun turnToLarge() {
        stickerView.visibility = View.GONE
        stickerViewLarge.visibility = View.VISIBLE
        stickerViewLarge.bringToFront()
    }

    fun getCurrentViewSet(mode: Int): TreeMap<Int, ImageView> {
        // For example, mode 100 gives keynoteViews, while mode 0 or 101 gives bigfaceViews.
        return if (mode == 100) {
            keynoteViews
        } else {
            bigfaceViews
        }
    }

    fun getCurrentSticker(mode: Int): StickerLayout {
        return if (mode == 100) {
            stickerView
        } else {
            stickerViewLarge
        }
    }

    inner class DownloadListener(
        i: ImageView, m: Int
    ) : RequestListener<File> {
        private val imageView: ImageView = i
        private val mode: Int = m

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean
        ): Boolean {
            // Returning true tells Glide the failure is handled, so the placeholder image is kept.
            return true
        }

        override fun onResourceReady(
            resource: File, model: Any, target: Target<File>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            // View changes are posted to the main thread, where Android views must be updated.
            GlobalScope.launch (Dispatchers.Main) {
                if (APNGParser.isAPNG(resource.absolutePath)) {
                    val drawable = APNGDrawable.fromFile(resource.absolutePath)
                    imageView.setImageDrawable(drawable)
                    // The APNG drawable is also kept under a second tag, so it can be reached
                    // later through tagDrawableId.
                    imageView.setTag(tagDrawableId, drawable)
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                } else {
                    // Static images are stretched to fill the view, while APNG images keep their
                    // aspect ratio with FIT_CENTER.
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    val drawable = Drawable.createFromPath(resource.absolutePath)
                    imageView.setImageDrawable(drawable)
                }

                imageView.background = null
                getCurrentSticker(mode).requestLayout()
            }
            // Returning true means Glide does not pass the file on to the target, and the future
            // returned by submit is not used here.
            return true
        }
    }

    companion object {
        val tagDrawableId = R.id.conanlive_tag_stick_drawable
    }
}
