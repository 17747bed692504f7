/*
 * Exposes GalleryService as a singleton object that forwards each call unchanged to one delegate
 * resolved on first access. That delegate is the implementation registered with ServiceLocator if
 * there is one, otherwise one from ServiceFallbackFactory. It adds no checks or logic, so results,
 * nullability and the suspend behavior of saveImageToGallery all come from the delegate.
 */
package com.zebra.biz.gallery

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.network.data.ApiCall
import com.vallenix.android.zebraenglish.image.data.GalleryData
import com.vallenix.android.zebraenglish.image.data.ImageMeta
import java.io.File
import unnamed.GalleryAttachmentData
import com.bumptech.glide.load.Transformation as ImageTransform
import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator

object GalleryServiceApi : GalleryService {

    /**
     * Resolved once by Kotlin's lazy object initialization, so the implementation must be
     * registered before the first use of GalleryServiceApi, or the fallback is kept for the
     * lifetime of the process.
     */
    private val delegate: GalleryService =
        ServiceLocator.get(GalleryService::class.java)
            ?: ServiceFallbackFactory.createFallback(GalleryService::class.java)

    override fun init(context: Context?) = delegate.init(context)

    override fun getPickedImages(): String = delegate.getPickedImages()

    override fun getPickImageTag(): String = delegate.getPickImageTag()

    override fun getFitCenter(): Int = delegate.getFitCenter()

    override fun getCornerTop(): Int = delegate.getCornerTop()

    override fun getRoundedCornersTransform(
        dpRadius: Int,
        marginDp: Int,
        cornerType: Int,
        scaleType: Int
    ): ImageTransform<Bitmap> = delegate.getRoundedCornersTransform(dpRadius, marginDp, cornerType, scaleType)

    override fun imageWidth(): Int = delegate.imageWidth()

    override fun getPickImagesActivity(): Class<out FragmentActivity> = delegate.getPickImagesActivity()

    override fun buildUploadImageApi(file: File): ApiCall<ImageMeta> = delegate.buildUploadImageApi(file)

    override fun toGallery(
        activity: Activity,
        data: GalleryData,
        rotatable: Boolean,
        deletable: Boolean,
        savable: Boolean,
        requestCode: Int
    ) = delegate.toGallery(activity, data, rotatable, deletable, savable, requestCode)

    override fun toGalleryWithAttachment(activity: Activity, data: GalleryAttachmentData) =
        delegate.toGalleryWithAttachment(activity, data)

    override suspend fun saveImageToGallery(context: Context, bitmap: Bitmap, fileName: String): Boolean =
        delegate.saveImageToGallery(context, bitmap, fileName)

    /**
     * Forwards the callback as is, so whether it is invoked, when, and on which thread depend
     * entirely on the delegate.
     */
    override fun saveImageToGalleryForJava(context: Context, bitmap: Bitmap, fileName: String, callback: (Boolean) -> Unit) =
        delegate.saveImageToGalleryForJava(context, bitmap, fileName, callback)

}
