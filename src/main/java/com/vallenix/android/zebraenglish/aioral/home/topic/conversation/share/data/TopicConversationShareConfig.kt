/*
 * Share settings from the config endpoint: texts, link, title, thumbnail, and separate phone and
 * pad image URLs. Every field may be null.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data

import com.zensazo.android.common.data.BaseData

data class TopicConversationShareConfig(
    val shareTexts: List<String>?,
    val shareUrl: String?,
    val bgImageUrl: String?,
    val padBgImageUrl: String?,
    val iconImageUrl: String?,
    val padIconImageUrl: String?,
    val shareTitle: String?,
    val thumbUrl: String?,
) : BaseData()
