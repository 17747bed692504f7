package com.zebra.service.share

import com.zebra.android.common.base.YtkActivity

/**
 * Contract for share agents, created through ShareService.createShareAgent.
 */
interface IShareAgent {
    fun share(activity: YtkActivity, fromServer: Boolean)

    fun dismiss()

    fun shareDirectly(activity: YtkActivity, fromServer: Boolean)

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
