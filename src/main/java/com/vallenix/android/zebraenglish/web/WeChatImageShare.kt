package com.vallenix.android.zebraenglish.web

import android.graphics.Bitmap
import com.vallenix.android.zebra.share.ZebraShare
import com.zebra.android.common.base.YtkActivity
import unnamed.ImageShareConfig
import unnamed.ShareResult
import unnamed.ShareSession

/** Shares [bitmap] to a WeChat chat through the share service. */
suspend fun YtkActivity.shareWithWeChatSession1(bitmap: Bitmap): ShareResult =
    ZebraShare.share(this, ShareSession(), ImageShareConfig.Builder(this, null, bitmap).build())

/** Shares [bitmap] to the WeChat Moments timeline through the share service. */
suspend fun YtkActivity.shareWithWeChatTimeline1(bitmap: Bitmap): ShareResult =
    ZebraShare.share(this, ShareSession(), ImageShareConfig.Builder(this, null, bitmap).timeline(true).build())
