/*
 * Carries what is needed to share a daily report: a jump link, share text, a cover image URL and
 * its download URL, a separate share type for WeChat friends and for Moments, and optional mini
 * program data.
 */
package com.vallenix.android.zebraenglish.episode.data

import com.zensazo.android.common.data.BaseData

data class DailyReportShareInfo(
        /** 跳转链接  */
        val jumpUrl: String?,
        /** 分享文案  */
        val text: String?,
        /** 分享封面  */
        val imageUrl: String?,
        /** 分享封面图下载  */
        val downloadUrl: String?,
        /**
         * 点击微信好友分享的类型
         * 取值见 SHARE_TYPE_IMAGE、SHARE_TYPE_LINK、SHARE_TYPE_MINIPROGRAM
         */
        val shareToWeChatFriendsType: String?,
        /**
         * 点击朋友圈分享的类型
         * 取值见 SHARE_TYPE_IMAGE、SHARE_TYPE_LINK、SHARE_TYPE_MINIPROGRAM
         */
        val shareToWeChatMomentsType: String?,
        /** 分享的小程序数据  */
        val miniProgramShareVO: MiniProgramInfo?
) : BaseData() {

    /**
     * These are the string values the two share-type fields are meant to hold, but the fields are
     * plain nullable strings, so nothing limits them to these three.
     */
    companion object {
        /** 分享图片  */
        const val SHARE_TYPE_IMAGE = "poster"
        /** 分享链接  */
        const val SHARE_TYPE_LINK = "link"
        /** 分享小程序  */
        const val SHARE_TYPE_MINIPROGRAM = "smallProgram"
    }
}
