/*
 * Declares the gallery feature's contract as an ARouter IProvider. It covers values and the
 * activity class used for picking images, a Glide bitmap transformation, an upload call builder,
 * screens for viewing images, and saving a bitmap to the device gallery.
 */
package com.zebra.biz.gallery

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.vallenix.android.network.data.ApiCall
import com.vallenix.android.zebraenglish.image.data.GalleryData
import com.vallenix.android.zebraenglish.image.data.ImageMeta
import java.io.File
import unnamed.GalleryAttachmentData
import com.bumptech.glide.load.Transformation as ImageTransform

/**
 * 相册相关业务服务
 */
interface GalleryService : IProvider {
    fun getPickedImages(): String
    fun getPickImageTag(): String
    fun getFitCenter(): Int
    fun getCornerTop(): Int
    fun getRoundedCornersTransform(
        dpRadius: Int,
        marginDp: Int,
        cornerType: Int,
        scaleType: Int
    ): ImageTransform<Bitmap>
    fun imageWidth(): Int
    fun getPickImagesActivity(): Class<out FragmentActivity>
    fun buildUploadImageApi(file: File): ApiCall<ImageMeta>
    fun toGallery(activity: Activity, data: GalleryData, rotatable: Boolean, deletable: Boolean, savable: Boolean, requestCode: Int)
    fun toGalleryWithAttachment(activity: Activity, data: GalleryAttachmentData)
    /**
     * Suspends until the save finishes and reports success as a Boolean. Java callers cannot call
     * suspend functions directly, so they use saveImageToGalleryForJava with a callback instead.
     */
    suspend fun saveImageToGallery(context: Context, bitmap: Bitmap, fileName: String): Boolean
    /**
     * Java 调用 saveImageToGallery 兼容方法
     * @param context 上下文
     * @param bitmap 要保存的图片
     * @param fileName 文件名
     * @param callback 保存结果回调
     */
    fun saveImageToGalleryForJava(context: Context, bitmap: Bitmap, fileName: String, callback: (Boolean) -> Unit)
}
