package com.vallenix.android.zebraenglish.web.commonweb

import com.vallenix.android.zebra.share.ZebraShare
import unnamed.ShareSession
import unnamed.WebPageShareConfig

/**
 * Each share opens a fresh ShareSession and builds the share for a WeChat chat.
 */
internal suspend fun CommonWebAppHandler.shareWebAppToWeChat(param: WebPageShareConfig.Builder) {
    ZebraShare.share(activity, ShareSession(), param.build())
}
