/*
 * Runs the share flow once a platform name is known. share drops empty names, checks that WeChat
 * can take the share, shows a toast and stops if it cannot, and otherwise launches performShare in
 * the lifecycle scope. shareToWeChatSession builds a title, loads a thumbnail, marks the share as
 * invoked and sends a web page to WeChat. Its type check uses the same "WeChatTimeline" name that
 * the dialog helper passes to its dismiss callback.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig
import com.vallenix.android.zebraenglish.util.image.loadBitmap
import com.zebra.android.ui.ZToast
import com.zebra.service.share.ShareServiceApi

import kotlinx.coroutines.launch

import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.ShareConfigProvider
import unnamed.StringIds
import unnamed.TaggedName
import unnamed.TopicConversationListContract
import unnamed.buildShareTitle

/**
 * 对话分享编排：微信可用性检查 → 拉配置 → 调各平台分享。
 */
internal object TopicConversationSharePerformer : BizLoggable {
    override val bizTag: BizTag = TaggedName("TopicConversationSharePerformer")

    fun share(
        activity: FragmentActivity,
        lifecycleScope: LifecycleCoroutineScope,
        shareUseCase: ShareConfigProvider,
        listLoadUseCase: TopicConversationListContract,
        shareType: String?,
        shareLinkParams: Map<String, Any?>?,
    ) {
        val type = shareType
        // No type (the panel closed without a pick) or an empty one does nothing, with no toast or log.
        if (type.isNullOrEmpty()) {
            return
        }
        // Only the number of link parameters is logged, not their values.
        logger().info("perform type=$type, extraParams=${shareLinkParams?.size ?: 0}")

        val weChatUtils = ShareServiceApi.getWeChatUtils()
        // "WeChatTimeline" needs the timeline support check; any other non-empty type, such as
        // "WeChat", only needs WeChat to be installed.
        val available = if (type == "WeChatTimeline") {
            weChatUtils.isTimelineSupported(activity)
        } else {
            weChatUtils.isWeChatInstalled(activity)
        }
        if (!available) {
            logger().info("wechat not available, type=$type")
            // The return comes before any coroutine starts, so nothing further runs when WeChat is
            // unavailable.
            ZToast.showResourceText(StringIds.home_topic_conversation_share_wechat_not_installed)
            return
        }

        // The coroutine belongs to the lifecycle scope and is cancelled when that lifecycle is
        // destroyed.
        lifecycleScope.launch {
            performShare(shareUseCase, activity, shareLinkParams, type, listLoadUseCase)
        }
    }

    internal suspend fun shareToWeChatSession(
        activity: FragmentActivity,
        shareConfig: TopicConversationShareConfig,
        topicConversationListUseCase: TopicConversationListContract,
    ) {
        val shareTitle = buildShareTitle(shareConfig)
        // Loading suspends here; a failed load is only logged, and the share goes ahead with a
        // null thumbnail.
        val thumbBitmap = loadBitmap(activity, shareConfig.thumbUrl)
        if (thumbBitmap == null) {
            logger().warn("shareToWeChatSession: thumb load fail, thumbUrl=${shareConfig.thumbUrl}")
        }
        // The mark is set before shareWebPage is called, so it is recorded even if the WeChat
        // share does not finish.
        topicConversationListUseCase.markShareInvoked()
        // The page URL, the thumbnail that may be null and the built title are passed, with null
        // as the fourth argument.
        ShareServiceApi.getWeChatUtils().shareWebPage(
            shareConfig.shareUrl,
            thumbBitmap,
            shareTitle,
            null,
        )
    }

}
