package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.data.LiveRoomTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The room's layout as the layout presenter sets it: the layout type last applied ([layout], null
 * before the first) and the live room theme last set.
 */
class RoomLayoutUseCase {
    private val layoutState = MutableStateFlow<String?>(null)
    val layout: StateFlow<String?> = layoutState.asStateFlow()

    var liveRoomTheme: LiveRoomTheme? = null
        private set

    fun updateLayout(scope: CoroutineScope, layoutType: String) {
        layoutState.value = layoutType
    }

    fun clearLiveRoomTheme(scope: CoroutineScope) {
        liveRoomTheme = null
    }

    suspend fun setLiveRoomTheme(theme: LiveRoomTheme?): Result<Unit> {
        liveRoomTheme = theme
        return Result.success(Unit)
    }
}
