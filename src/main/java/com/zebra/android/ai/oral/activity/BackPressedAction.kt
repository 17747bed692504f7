/*
 * Sends a user back action on to the activity's own onBackPressed.
 */
package com.zebra.android.ai.oral.activity

/**
 * 用户触发返回动作时，回调给系统处理。<br>
 */
internal class BackPressedAction(private val activity: AiOralLiveActivity) : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }
}
