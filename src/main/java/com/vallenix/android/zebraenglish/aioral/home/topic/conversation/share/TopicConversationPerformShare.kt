/*
 * Fetches the topic conversation share config, adds optional query parameters to its share URL,
 * then either shares to a WeChat session or opens the text picker dialog for the timeline. A
 * loading indicator appears only when the provider is not ready, and that same flag decides the
 * dismiss, so showing and dismissing stay paired. A null config or an empty URL ends the call with
 * a log line and a failure toast. The picker gets the config both as a field and as JSON
 * arguments, along with a callback that marks the share on the list use case.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig
import com.zebra.android.ui.ZToast
import unnamed.BizLoggable
import unnamed.ShareConfigProvider
import unnamed.ShareLoadingHelper
import unnamed.ShareLogger
import unnamed.StringResourceIds
import unnamed.TopicConversationListContract

/**
 * Loads the share config, appends [shareLinkParams] to its share URL and shares it to the
 * channel named by [type].
 */
internal suspend fun performShare(useCase: ShareConfigProvider, activity: FragmentActivity, shareLinkParams: Map<String, Any?>?, type: String, topicConversationListUseCase: TopicConversationListContract) {
        // Read once before the fetch, so the dismiss below always matches whether the loading was
        // shown.
        val isReady = useCase.isReady()
        if (!isReady) {
            ShareLoadingHelper.showLoading(activity, 7, null)
        }
        val config: TopicConversationShareConfig? = useCase.fetchShareConfig()
        if (!isReady) {
            ShareLoadingHelper.dismissLoading(activity)
        }
        val shareUrl = config?.shareUrl
        // An empty share URL fails the same way as a missing config.
        if (config == null || shareUrl == null || shareUrl.isEmpty()) {
            BizLoggable.logger(TopicConversationSharePerformer).info("perform fail: cfg=${config != null}, shareUrl=${config?.shareUrl}")
            ZToast.showResourceText(StringResourceIds.home_topic_conversation_share_failed)
        } else {
            var shareUrlCore: String? = config.shareUrl
            val appendQueryParams = shareLinkParams
            // Parameters are added only when both the URL and the map are non-empty; otherwise the
            // config URL is kept unchanged.
            if (shareUrlCore != null && shareUrlCore.isNotEmpty() && appendQueryParams != null && !appendQueryParams.isEmpty()) {
                val baseUrl: String = shareUrlCore
                // Falls back to the base URL when the params cannot be appended
                val result = runCatching {
                    val buildUpon = Uri.parse(baseUrl).buildUpon()
                    for ((key, value) in appendQueryParams) {
                        // Entries with a null or empty key or a null value are skipped, and the
                        // rest are added through toString, so a value of 3 under key count adds
                        // count=3 to the query.
                        if (!key.isNullOrEmpty() && value != null) {
                            buildUpon.appendQueryParameter(key, value.toString())
                        }
                    }
                    buildUpon.build().toString()
                }
                val cause = result.exceptionOrNull()
                if (cause != null) {
                    BizLoggable.logger(TopicConversationSharePerformer).error(cause, "appendQueryParams failed, fallback to baseUrl")
                }
                shareUrlCore = result.getOrDefault(baseUrl)
            }
            // copy keeps every other config field and replaces only the URL.
            val shareConfig = config.copy(shareUrl = shareUrlCore)
            if (type == "WeChat") {
                TopicConversationSharePerformer.shareToWeChatSession(activity, shareConfig, topicConversationListUseCase)
            } else if (type == "WeChatTimeline") {
                val onShareInvoked = MarkTopicConversationShareInvoked(topicConversationListUseCase)
                val textCandidates = shareConfig.shareTexts
                ShareLogger.info("show, shareTexts=" + (textCandidates?.size ?: 0) + ", hasShareUrl=" + (shareConfig.shareUrl.isNullOrEmpty().not()) + ", hasBg=" + (shareConfig.bgImageUrl.isNullOrEmpty().not()) + ", hasPadBg=" + (shareConfig.padBgImageUrl.isNullOrEmpty().not()))
                val tag = "TopicConversationShareTextPickerDialog"
                val fm = activity.supportFragmentManager
                // Any picker still shown under the same tag is dismissed first, so two pickers are
                // not stacked.
                val existing =
                        fm.findFragmentByTag(tag) as? TopicConversationShareTextPickerDialog
                existing?.dismissAllowingStateLoss()
                val dialog = TopicConversationShareTextPickerDialog()
                dialog.config = shareConfig
                dialog.onShareInvoked = onShareInvoked
                val arguments = Bundle()
                // This JSON copy lets onCreate rebuild the config when the field is null, such as
                // after the fragment is recreated.
                arguments.putString("arg_config", shareConfig.writeJson())
                dialog.arguments = arguments
                dialog.show(fm, tag)
            } else {
                BizLoggable.logger(TopicConversationSharePerformer).info("perform unknown type=$type")
            }
        }
    }
