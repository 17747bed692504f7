/*
 * Debounced tap handler that runs the share callback when showShareButton is set and the
 * practice-times callback otherwise, then stamps lastClickTime so repeat taps within debounceTime
 * do nothing.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.runtime.MutableState
import com.zebra.service.account.AccountServiceApi

internal class DebouncedShareOrPracticeClick(
    private val debounceTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val showShareButton: Boolean,
    private val onClickShare: () -> Unit,
    private val shareButtonText: String,
    private val onClickPracticeTimes: () -> Unit,
    private val clickDescription: String?,
    private val showTip: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - lastClickTime.value >= debounceTime) {
            if (showShareButton) {
                onClickShare()
                // Passes the share entry path and the button text to trackUrlWithDefaultTime after
                // the share callback has run.
                unnamed.trackUrlWithDefaultTime(
                    "/click/PracticeHome/shareEntry",
                    "button_name" to shareButtonText
                )
            } else {
                onClickPracticeTimes()
                val isLoggedIn = AccountServiceApi.userLogic.isLoggedIn()
                // The tip opens only for a logged-in user with a non-empty description; a null or
                // empty clickDescription leaves showTip unchanged.
                if (isLoggedIn && !clickDescription.isNullOrEmpty()) {
                    showTip.value = true
                }
            }
            lastClickTime.value = now
        }
    }
}
