package com.vallenix.android.zebraenglish.aioral.home.activity

/**
 * 将点击事件直接转发给 onClick
 *
 * @param onClick 点击回调
 */
internal class NoRippleClickAction(
    val onClick: () -> Unit
) : () -> Unit {
    /**
     * There is no throttling here: every accepted click reaches onClick.
     */
    override fun invoke() {
        onClick()
    }
}
