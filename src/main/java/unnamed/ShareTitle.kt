package unnamed

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig

/** The title a shared topic-conversation page carries: the config's, or none. */
fun buildShareTitle(config: TopicConversationShareConfig): String = config.shareTitle.orEmpty()
