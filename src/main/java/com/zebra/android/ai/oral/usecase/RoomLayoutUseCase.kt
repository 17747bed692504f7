package com.zebra.android.ai.oral.usecase

import android.graphics.Color
import com.zebra.android.ai.oral.data.LiveRoomTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * The room's layout as the layout presenter sets it: the layout type last applied ([layout], null
 * before the first) and the live room theme last set, whose background colour and image the
 * layout's module view shows.
 */
class RoomLayoutUseCase {
    private val layoutState = MutableStateFlow<String?>(null)
    val layout: StateFlow<String?> = layoutState.asStateFlow()

    private val themeState = MutableStateFlow<LiveRoomTheme?>(null)

    val liveRoomTheme: LiveRoomTheme?
        get() = themeState.value

    fun updateLayout(scope: CoroutineScope, layoutType: String) {
        layoutState.value = layoutType
    }

    fun clearLiveRoomTheme(scope: CoroutineScope) {
        themeState.value = null
    }

    suspend fun setLiveRoomTheme(theme: LiveRoomTheme?): Result<Unit> {
        themeState.value = theme
        return Result.success(Unit)
    }

    /** The theme's background colour (#RRGGBB or #AARRGGBB); transparent without a theme or a readable colour. */
    fun backgroundColor(): Flow<Int> = themeState.map { theme ->
        theme?.hexBackgroundColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.TRANSPARENT
    }

    /** The theme's background image, null without one. */
    fun imageUrl(): Flow<String?> = themeState.map { it?.backgroundImgURL }
}
