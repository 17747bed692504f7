/*
 * Keeps a per-user cached topic conversation list and its request status in two state flows,
 * refreshing from the server and reporting completed shares, driven by the lifecycle of the owner
 * passed to initialize. initialize reads the cache first, then registers a lifecycle observer.
 * Each resume triggers a refresh unless a share report is in flight. A share is reported only
 * after the sequence markShareInvoked, then a pause, then a resume; the list is then patched with
 * the returned counts, and a refresh follows. shareState is a plain var shared by the observer
 * callbacks and the network callbacks.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.usecase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.api.TopicConversationListApi
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnitList
import com.zebra.android.network.retrofit.flow.asResponseFlow
import unnamed.onError
import com.zebra.android.network.retrofit.flow.onSuccessBody
import com.zebra.android.network.retrofit.flow.onSuccessResult
import com.zebra.android.ui.ZToast
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.CacheStore
import unnamed.JsonUtils
import unnamed.StringResourceIds
import unnamed.TaggedName
import unnamed.TopicConversationListContract
import java.util.UUID

/**
 * 运行在首页生命周期内的用例
 */
class TopicConversationListUseCase : TopicConversationListContract, SharedFlowEmitter, BizLoggable {
    override val bizTag: BizTag = TaggedName("TopicConversationListUseCase")

    /**
     * Starts at Request.INIT and moves through Loading, Success or Error; requestFlow exposes this
     * same instance.
     */
    private val requestState = MutableStateFlow<Request<TopicConversationUnitList>>(Request.INIT)
    override val requestFlow: MutableStateFlow<Request<TopicConversationUnitList>> = requestState

    /**
     * Stays null until either the cache or the server supplies a list.
     */
    private val topicListFlow = MutableStateFlow<TopicConversationUnitList?>(null)
    override val topicList: StateFlow<TopicConversationUnitList?> = topicListFlow.asStateFlow()

    /**
     * Moves Idle to WaitingSharePause in markShareInvoked, to WaitingShareResume in onPause, to
     * ReportingShare in onResume, and back to Idle when the report succeeds or fails.
     */
    private var shareState = ShareReportState.Idle

    override fun initialize(owner: LifecycleOwner, coroutineScope: CoroutineScope) {
        logger().info("readCache")
        // A failed cache read, such as a missing entry or bad JSON, is only logged and leaves both
        // flows untouched. A null result also emits nothing.
        runCatching {
            JsonUtils.fromJson(
                TopicConversationUnitList::class.java,
                CacheStore.forUser(AccountServiceApi.getUserLogic().userId, null).getString(CACHE_KEY)
            )
        }.onFailure {
            logger().error(it, "readCache failed")
        }.onSuccess { list ->
            if (list != null) {
                // Both emits run in the given scope, so a cached list appears as Success before
                // any server refresh completes.
                coroutineScope.launch {
                    topicListFlow.emit(list)
                    requestState.emit(Request.Success(list))
                }
            }
        }
        // Registered after the cache read. An owner that is already resumed gets onResume on
        // registration, which starts the first refresh.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                when (shareState) {
                    ShareReportState.WaitingShareResume -> {
                        if (shareState == ShareReportState.ReportingShare) {
                            logger().info("reportShareSuccess ignored: reporting")
                            return
                        }

                        // 分享上报
                        shareState = ShareReportState.ReportingShare
                        // A new key is generated for every report attempt.
                        val idempotentKey = UUID.randomUUID().toString()
                        logger().info("reportShareSuccess start: idempotentKey=$idempotentKey")
                        TopicConversationListApi.service.reportShareSuccess(idempotentKey)
                            .asResponseFlow()
                            .onSuccessBody {
                                shareState = ShareReportState.Idle
                                logger().info("reportShareSuccess success: $this")
                                // 更新缓存
                                topicListFlow.value?.let { prevList ->
                                    val list = prevList.copy(
                                        remainPracticeTimes = remainPracticeTimes,
                                        canShare = canShare,
                                    )
                                    topicListFlow.emit(list)
                                    saveCache(list)
                                }

                                val text = toastText

                                // A null or empty toastText falls back to the built-in success
                                // string.
                                if (text.isNullOrEmpty()) {
                                    ZToast.showResourceText(StringResourceIds.home_topic_conversation_share_report_success)
                                } else {
                                    ZToast.showText(text)
                                }
                            }
                            .onError {
                                // Resetting to Idle lets the next resume refresh normally instead
                                // of being ignored.
                                shareState = ShareReportState.Idle
                                logger().error(it, "reportShareSuccess failed")
                                ZToast.showResourceText(StringResourceIds.home_topic_conversation_share_failed)
                            }
                            .onCompletion {
                                // onCompletion runs after both success and error, so every report
                                // ends with a full server refresh.
                                refreshTopicConversationList(coroutineScope)
                            }
                            .launchIn(coroutineScope)
                    }
                    // A resume while the report is in flight does nothing, because that report's
                    // completion already refreshes.
                    ShareReportState.ReportingShare -> {
                        logger().info("onResume ignored: reporting share")
                    }
                    else -> {
                        refreshTopicConversationList(coroutineScope)
                    }
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                // A pause arms the report only if markShareInvoked came first. Pauses in any other
                // state leave shareState unchanged.
                if (shareState == ShareReportState.WaitingSharePause) {
                    shareState = ShareReportState.WaitingShareResume
                }
            }
        })
    }

    override fun refresh(coroutineScope: CoroutineScope) {
        refreshTopicConversationList(coroutineScope)
    }

    override fun markShareInvoked() {
        logger().info("markShareInvoked")
        shareState = ShareReportState.WaitingSharePause
    }

    private fun refreshTopicConversationList(scope: CoroutineScope) {
        scope.launch {
            requestState.emit(Request.Loading)
        }
        TopicConversationListApi.service.getTopicConversationList()
            .onSuccessResult {
                // A null body keeps the previous list, and requestState is not moved past Loading.
                if (this == null) {
                    logger().warn("refreshTopicConversationList onSuccessBody but body is null")
                    return@onSuccessResult
                }
                logger().info("refreshTopicConversationList success: $this")
                // The list is emitted before Success, so collectors of requestState can already
                // read the new topicList.
                topicListFlow.emit(this)
                requestState.emit(Request.Success(this))
                saveCache(this)
            }.onError {
                logger().error(it, "refreshTopicConversationList failed")
                // topicListFlow keeps its last value on error, so cached data stays visible next
                // to the Error state.
                requestState.emit(Request.Error(it))
            }
            .launchIn(scope)
    }

    /**
     * Writes under the current user id with the same key the cache read in initialize uses. Any
     * exception is logged and swallowed.
     */
    private fun saveCache(list: TopicConversationUnitList) {
        logger().info("saveCache")
        try {
            CacheStore.forUser(AccountServiceApi.getUserLogic().userId, null).put(CACHE_KEY, list.writeJson())
        } catch (e: Exception) {
            logger().error(e, "saveCache failed")
        }
    }

    companion object {
        /**
         * Shared by the read and the write, so changing it makes existing caches unreachable.
         */
        private const val CACHE_KEY = "topic_conversation_list_cache.v2"
    }
}
