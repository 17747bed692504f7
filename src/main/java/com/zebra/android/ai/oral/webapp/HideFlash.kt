/*
 * Logs, then posts a FlashHideEvent that carries the callback on the default EventBus; the
 * callback is not called here.
 */
package com.zebra.android.ai.oral.webapp

import org.greenrobot.eventbus.EventBus
import unnamed.FlashHideEvent

internal suspend fun AiOralWebAppFragment.hideFlash(
        callback: (Unit) -> Unit
    ) {
        commonLogger.info("hideFlash")
        EventBus.getDefault().post(FlashHideEvent(callback))
    }
