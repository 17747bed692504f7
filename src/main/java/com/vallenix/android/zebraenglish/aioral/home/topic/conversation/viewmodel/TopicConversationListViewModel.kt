/*
 * Keeps one TopicConversationUiState holder in step with the list use case. On construction it
 * combines the use case's request-state flow and topic-list flow. Once both have emitted, each new
 * value from either one writes the latest pair into the holder's fields. The collection runs in
 * viewModelScope, so it ends when the ViewModel is cleared.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.usecase.TopicConversationShareUseCase
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.usecase.TopicConversationListUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import unnamed.ShareConfigProvider
import unnamed.TopicConversationListContract
import unnamed.TopicConversationUiState

class TopicConversationListViewModel constructor(
    val topicConversationListUseCase: TopicConversationListContract = TopicConversationListUseCase(),
    val shareUseCase: ShareConfigProvider = TopicConversationShareUseCase()
) : ViewModel(), ViewModelEmitter {

    private val listState = TopicConversationUiState()
    /**
     * This is the same instance as listState, not a copy, so readers see the field updates in
     * place rather than through new emissions.
     */
    val listStateFlow: TopicConversationUiState = listState

    init {
        // Mirror the latest request state and topic list into the shared state holder
        combine(
            topicConversationListUseCase.requestFlow,
            topicConversationListUseCase.topicList,
        ) { requestState, topicList ->
            listState.request = requestState
            listState.unitList = topicList
            // The returned holder is never read, because launchIn only collects; the writes above
            // are the real effect.
            listState
        }
            .launchIn(viewModelScope)
    }
}
