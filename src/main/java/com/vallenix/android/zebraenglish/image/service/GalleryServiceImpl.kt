/*
 * Implements the GalleryService interface by handing each call to the image module's activities,
 * upload API and utilities, and registers itself with ARouter under a route path so callers can
 * look it up. The methods share no state of their own. The one hidden hand-off is in
 * toGalleryWithAttachment: the images go through a static field on GalleryActivity rather than
 * through the intent, so that field must be set before the activity starts. The rounded-corner
 * transform converts its dp arguments to pixels with the system display density.
 */
package com.vallenix.android.zebraenglish.image.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.network.data.ApiCall
import com.vallenix.android.zebraenglish.image.activity.GalleryActivity
import com.vallenix.android.zebraenglish.image.activity.PickImagesActivity
import com.vallenix.android.zebraenglish.image.api.UploadImageApi
import com.vallenix.android.zebraenglish.image.data.GalleryData
import com.vallenix.android.zebraenglish.image.data.ImageMeta
import com.vallenix.android.zebraenglish.image.utils.GalleryImageUtils
import com.zebra.biz.gallery.GalleryService
import java.io.File
import com.bumptech.glide.load.Transformation
import unnamed.ScreenMetrics
import unnamed.GalleryAttachmentData
import unnamed.ImageGridDimens
import unnamed.RoundedTransformation

@Route(path = "/galleryService/galleryService")
class GalleryServiceImpl : GalleryService {
    override fun init(context: Context?) {
    }

    override fun toGallery(
        activity: Activity,
        data: GalleryData,
        rotatable: Boolean,
        deletable: Boolean,
        savable: Boolean,
        requestCode: Int
    ) {
        GalleryActivity.openGallery(activity, data, rotatable, deletable, savable, requestCode)
    }

    override fun toGalleryWithAttachment(
        activity: Activity,
        data: GalleryAttachmentData
    ) {
        val intent = Intent(activity, GalleryActivity::class.java)
        // The image list is not put in the intent, so GalleryActivity reads it from this static
        // field; it has to be assigned before startActivityForResult.
        GalleryActivity.galleryData = data.data
        intent.putExtra("rotatable", false)
        intent.putExtra("deletable", false)
        intent.putExtra("savable",data.savable)
        intent.putExtra("sharable", data.shareable)
        intent.putExtra("delete_confirm", false)
        intent.putExtra("sharable", data.shareable)
        intent.putExtra("show_back", false)
        intent.putExtra("image_id", 0)
        intent.putExtra("ignore_toast_after_delete", false)
        // Request code 0 means the caller's onActivityResult receives this gallery's result under
        // code 0.
        activity.startActivityForResult(intent, 0)
    }

    override fun buildUploadImageApi(file: File): ApiCall<ImageMeta> {
        return UploadImageApi.uploadImageFile(file)
    }

    override fun getPickImagesActivity(): Class<out FragmentActivity> {
        return PickImagesActivity::class.java
    }
    override fun getPickImageTag(): String {
        // Returns the intent extra key constant from PickImagesActivity, not a count.
        return PickImagesActivity.EXTRA_MAX_PICK_NUMBER;
    }
    override fun getPickedImages(): String {
        return PickImagesActivity.PICKED_IMAGES
    }
    override fun getRoundedCornersTransform(dpRadius: Int, marginDp: Int, cornerType: Int, scaleType: Int): Transformation<Bitmap> {
        val roundTransformation = RoundedTransformation()
        // Multiplying by density converts dp to pixels. For example, dpRadius 8 at density 2.0
        // gives a radius of 16 px and a diameter of 32 px.
        roundTransformation.radius = dpRadius * Resources.getSystem().displayMetrics.density
        roundTransformation.diameter = roundTransformation.radius * 2
        roundTransformation.margin = marginDp * Resources.getSystem().displayMetrics.density
        roundTransformation.cornerType = cornerType
        // The scaleType argument is stored in the transform's shape field.
        roundTransformation.shape = scaleType
        return roundTransformation;
    }

    override fun getFitCenter(): Int {
        return 1;
    }

    override fun getCornerTop(): Int {
        return 3;
    }

    override fun imageWidth(): Int {
        // Splits the smaller screen side into four cells with five spacing gaps. For example, a
        // side of 1080 with spacing 8 gives (1080 - 40) / 4 = 260.
        var imageWidth = (ScreenMetrics.getSmallerScreenSide("SimpleImageManager")
                - (ImageGridDimens.spacing * 5)) / 4
        return imageWidth
    }

    override suspend fun saveImageToGallery(
        context: Context,
        bitmap: Bitmap,
        fileName: String
    ): Boolean {
        // Suspends until the save finishes; the utility also shows the result toast.
        return GalleryImageUtils.saveImageToGallery(context, bitmap, fileName)
    }

    override fun saveImageToGalleryForJava(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        callback: (Boolean) -> Unit
    ) {
        // Callback form for Java callers, which cannot call the suspend version directly.
        GalleryImageUtils.saveImageToGalleryForJava(context, bitmap, fileName, callback)
    }
}
