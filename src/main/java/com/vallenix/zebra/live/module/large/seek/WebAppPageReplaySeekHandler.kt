/*
 * Gathers web app page widget states and events during a replay seek and sends none of them until
 * the seek ends. onSeekingStart empties both maps. onSeekingProcess keeps the latest WidgetState
 * for each WidgetKey and queues WidgetEvents by key. A newer state for a key drops the events
 * queued before it, so only events that arrived after the key's latest state remain. onSeekingEnd
 * sends each state followed by its queued events, then sends any events that have no state.
 */
package com.vallenix.zebra.live.module.large.seek

import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.large.RoomSnapshot
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.module.webapppage.WebAppPageExtensions
import com.vallenix.zebra.live.replay.ReplayUserdataSeekingHandler
import com.vallenix.zebra.live.replay.SendUserDataDelegate

/**
 * 只处理WebAppPage的widgetState和widgetEvent，
 * widgetState直接记录，
 * widgetEvent等到拖动结束后随对应的widgetState一起发送。
 */
class WebAppPageReplaySeekHandler(private val roomConfig: Episode?) : ReplayUserdataSeekingHandler {

    /**
     * Latest state per key; a later state for the same key overwrites the earlier one.
     * mutableMapOf keeps insertion order, so states go out in the order their keys were first
     * stored.
     */
    val stateMap = mutableMapOf<WidgetKey, WidgetState>()
    val eventMap = mutableMapOf<WidgetKey, MutableList<WidgetEvent>>()

    override fun onSeekingStart() {
        stateMap.clear()
        eventMap.clear()
    }

    override fun onSeekingProcess(userData: IUserData, sender: SendUserDataDelegate) {
        if (userData is RoomSnapshot) {
            // Snapshot states are stored without the isWebAppPageWidget filter, the same as in the
            // RoomInfo branch below.
            userData.roomInfo?.globalWidgetState?.let {
                it.forEach { stateData ->
                    stateMap[stateData.widgetKey] = stateData
                    eventMap.remove(stateData.widgetKey)
                }
            }
        } else if (userData is WidgetState) {
            if (with(WebAppPageExtensions) { userData.isWebAppPageWidget(roomConfig) }) {
                stateMap[userData.widgetKey] = userData
                eventMap.remove(userData.widgetKey)
            }
        } else if (userData is WidgetEvent) {
            if (with(WebAppPageExtensions) { userData.isWebAppPageWidget(roomConfig) }) {
                // Events keep their arrival order within each key.
                val eventList = eventMap.getOrPut(userData.widgetKey) { mutableListOf() }
                eventList.add(userData)
            }
        } else if (userData is RoomInfo) {// 直接处理，不做额外判断
            userData.globalWidgetState?.let {
                it.forEach { stateData ->
                    stateMap[stateData.widgetKey] = stateData
                    eventMap.remove(stateData.widgetKey)
                }
            }
        }
    }

    override fun onSeekingEnd(sender: SendUserDataDelegate) {
        stateMap.forEach {
            sender.sendUserData(it.value)
            // stateData发送后，将对应的eventData也发送
            eventMap[it.key]?.let { eventList ->
                eventList.forEach { data ->
                    sender.sendUserData(data)
                }
            }
            // Removing the sent key here leaves only events without a matching state for the loop
            // below.
            eventMap.remove(it.key)
        }
        // 缺少的stateData，拿到事件直接发送
        eventMap.values.forEach { value ->
            value.forEach {
                sender.sendUserData(it)
            }
        }
    }
}
