/*
 * Runs the use case's readiness step with its flag set to true.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.usecase

suspend fun TopicConversationShareUseCase.preloadTask() {
    ensureReady(true)
}
