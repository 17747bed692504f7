/*
 * Holds the sale home screen state and runs its refreshes. Both refresh methods first run the
 * tab-list use case, and only if it succeeds do they ask the content use case to refresh.
 * Callbacks from that refresh clear the matching in-progress flag and may set the failure flag.
 * The init block copies content changes from the use case into uiState. A shared ticker publishes
 * server time for countdowns.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.android.network.storage.NetworkStore
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.aioral.home.sale.usecase.AIOralRefreshSource
import com.vallenix.android.zebraenglish.aioral.home.sale.usecase.RefreshContentUseCase
import com.vallenix.android.zebraenglish.aioral.home.sale.usecase.RefreshTabListUseCase
import com.zebra.lib.log.tags.BizTag
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import unnamed.LogFactory
import unnamed.UiState
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class HomeSaleViewModel : ViewModel(), ViewModelEmitter {
    private val tabListUseCase = RefreshTabListUseCase(viewModelScope)
    /**
     * Takes the tab-list use case's first tab id, so the tab-list use case must be initialised
     * above this line.
     */
    val contentUseCase = RefreshContentUseCase(tabListUseCase.firstTabId, viewModelScope)

    /**
     * Seeded with the content already known at construction. Later updates arrive through the init
     * collector.
     */
    val uiState = UiState(contentUseCase.tabContent.value)
    /**
     * Another name for the same object, not a separate state.
     */
    val tabListState = uiState

    // Emits the server time once, waits until the next whole second, then emits every 500 ms.
    val countdownNowFlow: SharedFlow<Long> = flow {
        val serverTime = NetworkStore.getInstance().serverTime
        emit(serverTime)
        // Aligns ticks to second boundaries: a server time of 12345 waits 655 ms. The floor keeps
        // the delay positive.
        delay((1.seconds.inWholeMilliseconds - serverTime % 1000).coerceAtLeast(1L))
        while (true) {
            emit(NetworkStore.getInstance().serverTime)
            delay(500.milliseconds.inWholeMilliseconds)
        }
    }.shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(2.seconds.inWholeMilliseconds),
        1
    )

    init {
        contentUseCase.tabContent
            .onEach {
                // Keeps uiState.content in step with every content emission for the life of the
                // view model.
                uiState.content.value = it
            }
            .launchIn(viewModelScope)

        // Only logs failure changes; the UI reads the flag from uiState itself.
        tabListState.fetchFailed
            .onEach {
                logger.warn("fetchFailed: $it")
            }
            .launchIn(viewModelScope)
    }

    private val logger
        get() = LogFactory.getLogger(BizTag.HomeSale)

    fun manualRefresh() {
        logger.info("manualRefresh")
        // The flag is raised and the old failure cleared before the coroutine starts, so the UI
        // shows progress immediately.
        uiState.manualRefreshing.value = true
        uiState.setFetchFailed(false)
        viewModelScope.launch {
            // A false result skips the content refresh and is reported as a failure.
            if (tabListUseCase.conditionallyRefresh()) {
                contentUseCase.refresh(
                    AIOralRefreshSource.RefreshCallbacks(
                        {
                            logger.info("manualRefresh success")
                            uiState.manualRefreshing.value = false
                        },
                        {
                            logger.info("manualRefresh failed")
                            uiState.manualRefreshing.value = false
                            uiState.setFetchFailed(true)
                        },
                    )
                )
            } else {
                uiState.manualRefreshing.value = false
                uiState.setFetchFailed(true)
            }
        }
    }

    fun silentRefresh() {
        // Same flow as manualRefresh but with its own flag, so the UI can show no spinner.
        uiState.silentRefreshing.value = true
        uiState.setFetchFailed(false)
        viewModelScope.launch {
            if (tabListUseCase.conditionallyRefresh()) {
                contentUseCase.refresh(
                    AIOralRefreshSource.RefreshCallbacks(
                        {
                            logger.info("silentRefresh success")
                            uiState.silentRefreshing.value = false
                        },
                        {
                            logger.info("silentRefresh failed")
                            uiState.silentRefreshing.value = false
                            uiState.setFetchFailed(true)
                        },
                    )
                )
            } else {
                uiState.silentRefreshing.value = false
                uiState.setFetchFailed(true)
            }
        }
    }
}
