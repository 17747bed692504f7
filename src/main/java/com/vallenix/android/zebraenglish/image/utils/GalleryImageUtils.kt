/*
 * Saves a bitmap as a PNG into the app's media image directory and reports the outcome to the user
 * with a toast. The suspend variant does the file write on the IO dispatcher, switches to the main
 * thread for the toast, then returns whether the write succeeded. The callback variant starts that
 * suspend variant in GlobalScope and passes the same boolean to the callback.
 */
package com.vallenix.android.zebraenglish.image.utils

import android.content.Context
import android.graphics.Bitmap
import com.vallenix.android.zebraenglish.storage.ResourceFileHelper
import com.vallenix.android.zebraenglish.storage.StorageUtil
import com.zebra.curry.resources.LangUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.zebra.android.ui.ZToast
import unnamed.R

/**
 * 保存图片到相册的工具函数
 */
object GalleryImageUtils {
    
    /**
     * 保存图片到相册
     *
     * @param context 上下文
     * @param bitmap 要保存的位图
     * @param fileName 保存的文件名
     * @return Boolean 是否保存成功
     */
    @JvmStatic
    suspend fun saveImageToGallery(context: Context, bitmap: Bitmap, fileName: String): Boolean {
        // Moves the compression and disk write off the caller's thread.
        return withContext(Dispatchers.IO) {
            val dir = ResourceFileHelper.mediaZebraImgDir
            // Android ignores the quality setting for the lossless PNG format, so the 90 has no
            // effect here.
            val success = StorageUtil.saveBitmapToMedia(
                context = context,
                bitmap = bitmap,
                format = Bitmap.CompressFormat.PNG,
                quality = 90,
                subDir = dir,
                fileName = fileName,
                mimeType = "image/png",
                null
            )
            
            // 显示 Toast 提示
            withContext(Dispatchers.Main) {
                // Runs on the main dispatcher because toasts must be shown from the UI thread. The
                // success message includes the target directory.
                if (success) {
                    ZToast.showDefault(
                        LangUtils.f(
                            R.string.zebra_common_saved_to_dir,
                            dir
                        )
                    )
                } else {
                    ZToast.showDefault(
                        LangUtils.f(R.string.zebra_common_save_fail)
                    )
                }
            }
            // Returned only after the toast has been posted.
            success
        }
    }
    
    /**
     * 保存图片到相册（带回调）
     *
     * @param context 上下文
     * @param bitmap 要保存的位图
     * @param fileName 保存的文件名
     * @param callback 保存结果回调
     */
    @JvmStatic
    fun saveImageToGalleryForJava(context: Context, bitmap: Bitmap, fileName: String, callback: (Boolean) -> Unit) {
        // GlobalScope ties this job to no lifecycle, and it runs on Dispatchers.Default, so the
        // callback is invoked on a background thread, not the main thread.
        GlobalScope.launch {
            val success = saveImageToGallery(context, bitmap, fileName)
            callback(success)
        }
    }
}
