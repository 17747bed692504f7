package com.zebra.service.share

import com.zebra.android.common.base.YtkActivity

/**
 * Contract for share agents, created through ShareService.createShareAgent.
 */
interface IShareAgent {
    fun share(activity: YtkActivity, fromServer: Boolean)

    fun dismiss()

    fun shareDirectly(activity: YtkActivity, fromServer: Boolean)

    /** Shares straight to a WeChat chat, or to WeChat Moments, without the sheet. */
    fun shareToWeChat(activity: YtkActivity, fromServer: Boolean)

    fun shareToMoments(activity: YtkActivity, fromServer: Boolean)

    /** Drops the share info held, so that the next share asks for it again. */
    fun refreshShareInfo()

    enum class ShareMode {
        WECHAT,
        WECHAT_TIMELINE,
        SAVE_IMAGE,
        DELETE_IMAGE,
        UNINTERESTED_IMAGE,
        CONTENT_FEEDBACK_IMAGE,
        OTHER
    }
}
