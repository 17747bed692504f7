/*
 * Keeps a sale tab list in a state flow, seeded from a stored JSON preference and refreshed from
 * the network. Construction launches collectors in the given scope: one copies the first tab's id
 * into a second flow, one refreshes on each login event, one writes every non-null list back to
 * preferences, and one runs an initial refresh. refresh suspends until the network flow completes
 * and returns whether a body arrived. conditionallyRefresh skips the call once a refresh has
 * succeeded and a first tab id is known.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.usecase

import com.vallenix.android.zebraenglish.aioral.home.sale.api.SaleApi
import com.vallenix.android.zebraenglish.sale.data.SaleTab
import com.zebra.android.common.util.DeviceConstants
import com.zebra.android.network.retrofit.flow.FlowExtension.autoRetry
import com.zebra.android.network.retrofit.flow.onSuccessBody
import com.zebra.android.user.UserEventFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.JsonUtils
import unnamed.LogTreeFactory
import unnamed.TabListReadTypeToken
import unnamed.TabListWriteTypeToken
import unnamed.UserPreferences
import unnamed.onError

class RefreshTabListUseCase(val viewModelScope: CoroutineScope) {
    // Cached tab list; falls back to an empty list when nothing usable is stored
    val tabListFlow = MutableStateFlow<List<SaleTab>?>(
        try {
            val list: List<SaleTab>? = JsonUtils.fromJson(UserPreferences.getValue("SaleStore.tab.list"), TabListReadTypeToken())
            // The !! turns a missing or null stored value into an exception, so the catch supplies
            // the empty list.
            list!!
        } catch (e: Throwable) {
            emptyList()
        }
    )
    val tabList = tabListFlow.asStateFlow()

    /**
     * Seeded from the cached list so an id is available before any network call; null when the
     * cache is empty.
     */
    val firstTabIdFlow = MutableStateFlow(tabList.value?.firstOrNull()?.tabId)
    val firstTabId = firstTabIdFlow.asStateFlow()

    /**
     * Set only on a successful response and never reset here.
     */
    var refreshed = false

    init {
        // An empty list leaves the previous id in place instead of clearing it.
        tabList
            .onEach { list ->
                list?.firstOrNull()?.let { firstTabIdFlow.value = it.tabId }
            }
            .launchIn(viewModelScope)
        UserEventFlows.loginFlow.onEach { refresh() }.launchIn(viewModelScope)
        tabList
            .filterNotNull()
            .onEach {
                UserPreferences.setValue("SaleStore.tab.list", JsonUtils.toJson(it, TabListWriteTypeToken()))
            }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            refresh()
        }
    }

    suspend fun conditionallyRefresh(): Boolean {
        val firstTabId = this.firstTabId.value
        // A cached first id alone is not enough: until one refresh succeeds, the network call
        // still runs.
        return if (firstTabId == null || !refreshed) {
            LogTreeFactory.createLogTree().info("conditionallyRefresh: refreshing, firstTabId $firstTabId, refreshed: $refreshed")
            refresh()
        } else {
            LogTreeFactory.createLogTree().info("conditionallyRefresh: firstTabId is not empty and has refreshed, no need to refresh")
            true
        }
    }

    suspend fun refresh(): Boolean = suspendCancellableCoroutine { continuation ->
        var success = false
        // On error, success stays false and the completion handler resumes with it.
        SaleApi.service.getTabList(DeviceConstants.deviceType)
            .autoRetry()
            .onError { throwable ->
                LogTreeFactory.createLogTree().error(throwable, "refreshTabsList failed")
                success = false
            }
            .onSuccessBody {
                val list = this
                LogTreeFactory.createLogTree().info("refreshTabsList success, list size: ${list.size}")
                // This assignment triggers the init collectors, which persist the list and update
                // the first tab id.
                tabListFlow.value = list
                refreshed = true
                success = true
            }
            .onCompletion { if (continuation.isActive) continuation.resume(success) }
            .launchIn(viewModelScope)
    }
}
