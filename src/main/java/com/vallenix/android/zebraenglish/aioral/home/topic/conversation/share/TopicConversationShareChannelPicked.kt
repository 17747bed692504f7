/*
 * Handles a channel picked on the share panel: it stores the type in the shared pendingShareType
 * ref, turns on the dismiss animation only for the timeline, and reports the click.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.trackUrlWithDefaultTime

internal class TopicConversationShareChannelPicked(private val dismissAnimationController: TopicConversationShareDialogHelper.DismissAnimationController, private val pendingShareType: Ref.ObjectRef<String>) : Lambda<Unit>(1), Function1 <String, Unit>  {
    public override fun invoke(type: String) {
        var shareChannel: String
        if (type == "WeChatTimeline") dismissAnimationController.shouldAnimate = true
        this.pendingShareType.element = type
        shareChannel=type
        // WeChat is tracked as wechat_friend and WeChatTimeline as wechat_moment, and any other
        // type is tracked as it is.
        if (type == "WeChat") shareChannel="wechat_friend"
        else if (type == "WeChatTimeline") shareChannel="wechat_moment"

        trackUrlWithDefaultTime(
            "/click/SharePanel/channel",
            "from_type" to "practice_home",
            "share_type" to "get_count",
            "share_channel" to shareChannel
        )}
}
