package com.vallenix.android.zebraenglish.web.commonweb

import com.vallenix.android.zebra.share.ZebraShare
import unnamed.ShareParams
import unnamed.ShareSession

/**
 * Each share opens a fresh ShareSession and converts the builder to WeChat parameters.
 */
internal suspend fun CommonWebAppApi.shareImageToWeChat(param: ShareParams.Builder) {
    ZebraShare.share(activity, ShareSession(), param.toWeChatParams())
}
