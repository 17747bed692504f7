package com.vallenix.android.zebraenglish.web.commonweb

import com.vallenix.android.zebra.share.ZebraShare
import unnamed.ShareSession
import unnamed.WebShareParams

/**
 * Each share opens a fresh ShareSession and converts the builder to moments parameters.
 */
internal suspend fun CommonWebAppApi.shareWebAppToMoments(param: WebShareParams.Builder) {
    ZebraShare.share(activity, ShareSession(), param.toMomentsParams())
}
