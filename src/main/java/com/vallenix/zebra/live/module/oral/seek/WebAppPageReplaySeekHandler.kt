/*
 * Rebuilds widget state after a replay seek. For each widget key it keeps the newest full state
 * and the events that came after it, then replays them when seeking ends. Room snapshots and room
 * info supply global widget states for every key they list. Single WidgetState and WidgetEvent
 * items count only when their key is a web app page widget. A new state for a key discards that
 * key's queued events.
 */
package com.vallenix.zebra.live.module.oral.seek

import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo
import com.vallenix.zebra.live.engine.conan.basic.RoomSnapshot
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyOwner
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.module.webapppage.WebAppPageExtensions.isWebAppPageWidget
import com.vallenix.zebra.live.replay.ReplayUserdataSeekingHandler
import com.vallenix.zebra.live.replay.SendUserDataDelegate
import java.util.ArrayList
import java.util.LinkedHashMap

class WebAppPageReplaySeekHandler(private val roomConfig: Episode?) : ReplayUserdataSeekingHandler {
    /**
     * Insertion-ordered, so states replay in the order their keys first appeared. Storing a newer
     * state for an existing key keeps its original position.
     */
    val stateMap: MutableMap<WidgetKey, WidgetState> = LinkedHashMap()
    /**
     * Events per key, in arrival order, that arrived after that key's latest state.
     */
    val eventMap: MutableMap<WidgetKey, MutableList<WidgetEvent>> = LinkedHashMap()
    override fun onSeekingStart() {
        stateMap.clear()
        eventMap.clear()
    }

    override fun onSeekingProcess(userData: IUserData, sender: SendUserDataDelegate) {
        // Global states from a snapshot are stored without the web app page check.
        if (userData is RoomSnapshot) {
            userData.roomInfo?.globalWidgetState?.forEach {
                stateMap[it.widgetKey] = it
                eventMap.remove(it.widgetKey)
            }
        } else if (userData is WidgetState) {
            if ((userData as? WidgetKeyOwner).isWebAppPageWidget(roomConfig)) {
                stateMap[userData.widgetKey] = userData
                eventMap.remove(userData.widgetKey)
            }
        } else if (userData is WidgetEvent) {
            if ((userData as? WidgetKeyOwner).isWebAppPageWidget(roomConfig)) {
                val widgetKey = userData.widgetKey
                // Creates the list on a key's first event.
                var list = eventMap[widgetKey]
                if (list == null) {
                    list = ArrayList()
                    eventMap[widgetKey] = list
                }
                list.add(userData)
            }
        } else if (userData is RoomInfo) {
            userData.globalWidgetState?.forEach {
                stateMap[it.widgetKey] = it
                eventMap.remove(it.widgetKey)
            }
        }
    }

    /**
     * Each state is sent followed by its queued events, which are then removed. The events left
     * over belong to keys with no state and are sent afterwards, grouped by key. Example: state S
     * for A, events a1 and a2 for A, and b1 for B send S, a1, a2, b1.
     */
    override fun onSeekingEnd(sender: SendUserDataDelegate) {
        for (state in stateMap.values) {
            sender.sendUserData(state)
            eventMap[state.widgetKey]?.forEach {
                sender.sendUserData(it)
            }
            eventMap.remove(state.widgetKey)
        }
        for (list in eventMap.values) {
            for (event in list) {
                sender.sendUserData(event)
            }
        }
    }
}
