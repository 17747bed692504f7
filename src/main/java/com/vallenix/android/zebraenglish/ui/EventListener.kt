package com.vallenix.android.zebraenglish.ui

/**
 * 事件监听器
 */
interface EventListener {
    /**
     * 事件开始
     */
    fun onStart()

    /**
     * 事件结束
     */
    fun onEnd()
}
