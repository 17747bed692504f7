/*
 * A layout view that inflates the mini share card into itself and loads its header background with
 * Glide. render chooses the image: the default share picture unless the cover review result is 1.
 * When the result is 1, it uses the user's first cover URL, or the video's cover URL if that is
 * empty. The load runs in a MainScope coroutine and is dropped when the activity is already
 * destroyed.
 */
package com.vallenix.zebraenglish.moment.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.vallenix.zebraenglish.moment.common.data.ZebraMoment
import com.zensazo.android.common.layout.YtkRelativeLayout
import com.zebra.android.common.base.YtkActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.RDrawable
import unnamed.RId
import unnamed.RLayout
import unnamed.RequestOptions

class ZebraVideoShareMiniView: YtkRelativeLayout {

    var contentView: ZebraVideoShareMiniView? = null

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context?): super(context)

    override fun inflateViews(context: Context?, inflater: LayoutInflater?, attrs: AttributeSet?) {
        super.inflateViews(context, inflater, attrs)
        // Inflating with this as root attaches the layout and returns the root, so contentView
        // ends up pointing to this view itself.
        contentView = inflater?.inflate(RLayout.dialog_share_mini_zebra_video, this) as ZebraVideoShareMiniView?
    }

    fun render(activity: YtkActivity?, coverReviewedResult: Int?, zebraMoment: ZebraMoment) {
        // A null activity means nothing is loaded.
        activity?.let {
            MainScope().launch {
                if (activity.isDestroyed) {
                    return@launch
                }
                // Any result other than 1, such as null or 0, falls back to the bundled default
                // picture.
                if (coverReviewedResult == null ||  coverReviewedResult != 1) {
                    Glide.with(context).x(RequestOptions().r(Int.MIN_VALUE, Int.MIN_VALUE)).s(RDrawable.zebra_video_share_default_pic).s(RDrawable.zebra_video_share_default_pic).P(findViewById<ImageView>(RId.shareContentHeaderBg))
                } else {
                    // A null or empty user cover URL falls back to the video's own cover URL.
                    val coverImageUrl = zebraMoment.momentVideoVO?.userFirstCoverImageUrl
                    Glide.with(context).x(RequestOptions().r(Int.MIN_VALUE, Int.MIN_VALUE)).u(if (coverImageUrl.isNullOrEmpty()) {zebraMoment.momentVideoVO?.coverImageUrl} else {coverImageUrl}).s(RDrawable.zebra_video_share_default_pic).P(findViewById<ImageView>(RId.shareContentHeaderBg))
                }
            }
        }
    }
}
