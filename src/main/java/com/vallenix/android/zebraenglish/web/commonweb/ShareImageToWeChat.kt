package com.vallenix.android.zebraenglish.web.commonweb

import com.vallenix.android.zebra.share.ZebraShare
import unnamed.ImageShareConfig
import unnamed.ShareSession

/**
 * Each share opens a fresh ShareSession and builds the share for a WeChat chat.
 */
internal suspend fun CommonWebAppHandler.shareImageToWeChat(param: ImageShareConfig.Builder) {
    ZebraShare.share(activity, ShareSession(), param.build())
}
