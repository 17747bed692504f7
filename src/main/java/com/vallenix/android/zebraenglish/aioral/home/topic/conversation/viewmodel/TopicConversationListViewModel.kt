package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.usecase.TopicConversationShareUseCase
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.usecase.TopicConversationListUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import unnamed.ShareConfigProvider
import unnamed.TopicConversationListState
import unnamed.TopicConversationListUseCaseApi

class TopicConversationListViewModel constructor(
    private val topicConversationListUseCase: TopicConversationListUseCaseApi = TopicConversationListUseCase(),
    private val shareUseCase: ShareConfigProvider = TopicConversationShareUseCase()
) : ViewModel(), ViewModelEmitter {

    private val listState = TopicConversationListState()
    /**
     * Exposes the same instance that the init block mutates, so readers see new values without the
     * reference changing.
     */
    val listStateFlow: TopicConversationListState = listState

    init {
        // Mirror the latest request state and topic list into the shared state holder
        combine(
            topicConversationListUseCase.requestStateFlow(),
            topicConversationListUseCase.topicListFlow(),
        ) { requestState, topicList ->
            listState.requestState = requestState
            listState.topicList = topicList
            listState
        }
            .launchIn(viewModelScope)
    }
}
