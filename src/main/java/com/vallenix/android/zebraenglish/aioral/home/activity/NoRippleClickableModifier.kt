/*
 * Builds a clickable modifier that shows no press indication and forwards every click through
 * NoRippleClickAction to onClick, without throttling. The enabled, label and role values pass
 * straight to clickable.
 */
package com.vallenix.android.zebraenglish.aioral.home.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * 去除点击效果的 clickable modifier
 *
 * @param enabled 是否启用点击
 * @param onClickLabel 无障碍服务的点击事件标签
 * @param role 该元素的角色，用于无障碍服务
 * @param onClick 点击回调
 */
internal class NoRippleClickableModifier(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val onClick: () -> Unit
) {
    @Composable
    fun Modifier.invoke(): Modifier {
        // Remembered so the same interaction source is reused across recompositions instead of
        // being recreated each time.
        val interactionSource = remember { MutableInteractionSource() }
        return this.clickable(
            interactionSource = interactionSource,
            indication = null,  // 禁用点击反馈效果
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = NoRippleClickAction(onClick)
        )
    }
}
