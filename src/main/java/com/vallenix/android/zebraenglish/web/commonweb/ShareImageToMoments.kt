package com.vallenix.android.zebraenglish.web.commonweb

import com.vallenix.android.zebra.share.ZebraShare
import unnamed.ImageShareConfig
import unnamed.ShareSession

/**
 * Each share opens a fresh ShareSession and builds the share for the Moments timeline.
 */
internal suspend fun CommonWebAppHandler.shareImageToMoments(param: ImageShareConfig.Builder) {
    ZebraShare.share(activity, ShareSession(), param.timeline(true).build())
}
