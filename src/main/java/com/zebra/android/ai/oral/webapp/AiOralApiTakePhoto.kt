/*
 * Posts a TakePhotoEvent carrying the callback to the default EventBus, so the result comes from
 * whoever handles that event.
 */
package com.zebra.android.ai.oral.webapp

import org.greenrobot.eventbus.EventBus
import unnamed.TakePhotoEvent

/**
 * 接口 takePhoto
 */
fun AiOralWebAppFragment.AiOralApi.takePhoto(
    callback: (String) -> Unit,
) {
    logger.info("takePhoto")
    EventBus.getDefault().post(TakePhotoEvent(callback))
}
