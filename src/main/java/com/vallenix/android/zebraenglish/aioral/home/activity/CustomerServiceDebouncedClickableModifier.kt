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
 * @param onClickCustomerService 点击回调
 *
 */
internal class CustomerServiceDebouncedClickableModifier(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val debounceTime: Long,
    private val onClickCustomerService: () -> Unit
) {
    @Composable
    fun Modifier.invoke(): Modifier {
        // This is remembered so the same interaction source is handed to clickable on every
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        // Starting at 0 lets the first click through, unless debounceTime exceeds the current
        // epoch time in milliseconds.
        val lastClickTime = remember { mutableStateOf(0L) }

        // A new CustomerServiceDebouncedClickAction is built each composition, but it shares the remembered
        // lastClickTime, so throttling holds.
        return this.clickable(
            interactionSource = interactionSource,
            indication = null,  // 禁用点击反馈效果
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = CustomerServiceDebouncedClickAction(debounceTime, lastClickTime, onClickCustomerService)
        )
    }
}
