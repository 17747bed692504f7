/*
 * Receives a bitmap from a Glide load and shares it as a WeChat image through ShareServiceApi,
 * passing the share info's path. If the load fails, it decodes a bundled default picture and
 * shares that instead. A null info still shares, with a null path.
 */
package com.vallenix.zebraenglish.moment.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentShareInfo
import com.zebra.service.share.ShareServiceApi
import unnamed.AppUtils
import unnamed.R

class ShareCoverTarget(val info: ZebraMomentShareInfo?) : CustomTarget<Bitmap>() {
    /**
     * Nothing to release, because the bitmap is handed off in onResourceReady and never stored.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        ShareServiceApi.getWeChatUtils().shareImage(
            resource, info?.path
        )
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        ShareServiceApi.getWeChatUtils().shareImage(
            BitmapFactory.decodeResource(
                AppUtils.getAppResources(), R.drawable.zebra_video_share_default_pic
            ), info?.path
        )
    }
}
