/*
 * invoke takes each ProjectionEvent sent from the TV and returns without acting on it.
 */
package com.vallenix.android.zebraenglish.fragment

import unnamed.ProjectionEvent

// 接收到TV的消息回调
internal class TvProjectionEventCallback(private val fragment: VideoPlayFragment) : Function1<ProjectionEvent, Unit> {

    override fun invoke(event: ProjectionEvent) {
    }
}
