/*
 * Decides whether an episode counts as a small class: the device must support small classes and
 * liveC must match the SMALL type string ignoring case. The bundle and room overloads unwrap down
 * to the episode overload.
 */
package com.vallenix.zebra.live.common.data.course.util

import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.conan.ClassType
import com.vallenix.zebra.live.room.RoomBundle
import com.vallenix.zebra.live.room.roominterface.RoomInterface
import com.zebra.android.common.util.DeviceUtils

object EpisodeRecognizer {
    fun isSmall(episode: Episode): Boolean {
        if(!DeviceUtils.isSmallClassSupported())return false
        // Lowercasing both sides makes "Small" and "SMALL" compare equal.
        return ClassType.SMALL.typeString.lowercase() == episode.liveC.lowercase()
    }

    fun isSmall(roomBundle: RoomBundle):Boolean {
        if(!DeviceUtils.isSmallClassSupported())return false
        return isSmall(roomBundle.episode)
    }

    fun isSmall(roomInterface: RoomInterface<*>): Boolean {
        if(!DeviceUtils.isSmallClassSupported())return false
        return isSmall(roomInterface.roomBundle)
    }
}
