/*
 * Builds a clickable modifier with no press indication that drops clicks arriving within
 * debounceTime milliseconds of the last accepted one. The time check lives in
 * DebouncedClickAction, which reads and updates the timestamp remembered here.
 */
package com.vallenix.android.zebraenglish.aioral.home.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * 节流版本的 clickable modifier
 *
 * @param enabled 是否启用点击
 * @param onClickLabel 无障碍服务的点击事件标签
 * @param role 该元素的角色，用于无障碍服务
 * @param debounceTime 节流时间间隔（毫秒）
 * @param onClick 点击回调
 *
 */
internal class DebouncedClickableModifier(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val debounceTime: Long,
    private val onClick: () -> Unit
) {
    @Composable
    fun Modifier.invoke(): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        // Remembered so the timestamp survives recomposition. Starting from 0, the first click
        // passes. After that, with debounceTime 500, a click 300 ms later is dropped and one 500
        // ms later fires.
        val lastClickTime = remember { mutableStateOf(0L) }

        return this.clickable(
            interactionSource = interactionSource,
            indication = null,  // 禁用点击反馈效果
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = DebouncedClickAction(debounceTime, onClick, lastClickTime)
        )
    }
}
