/*
 * Plain data holder for one live room, read into mutable properties and converted on demand into a
 * ParentLiveMission. The parentLiveMission getter copies the fields across, and isActive
 * classifies the room from its status code.
 */
package com.vallenix.android.zebraenglish.parentlive.skyroom

import com.vallenix.android.zebraenglish.parentlive.ParentLiveMission
import com.zensazo.android.common.data.BaseData

class SkyRoom : BaseData() {
    var title: String? = ""
    var roomId: Int = 0
    var startTime: Long = 0
    var status: Int = 0
    var teacherImageUrl: String = ""
    var imageUrl: String = ""
    var hdImageUrl: String = ""
    var statusDesc: String = ""
    var subject: Int = 1
    var roomBizType: Int = 23
    var jumpUrl: String = ""

    var point: Int = 0
    var showPoint: Boolean = false
    var attendClass: Boolean = false

    /**
     * Builds a new ParentLiveMission on every read, so changes to the returned object never flow
     * back here; roomId fills both id and skyRoomId.
     */
    val parentLiveMission: ParentLiveMission
        get() {
            val mission = ParentLiveMission()
            mission.name = title
            mission.teacherImageUrl = teacherImageUrl
            mission.imageUrl = imageUrl
            mission.hdImageUrl = hdImageUrl
            mission.liveStartTime = startTime
            mission.id = roomId
            mission.skyRoomId = roomId
            mission.liveStatus = status
            mission.liveStatusDesc = statusDesc
            mission.subject = subject
            mission.roomBizType = roomBizType
            mission.showPoint = showPoint
            mission.point = point
            mission.jumpUrl = jumpUrl
            return mission
        }

    /**
     * True only for status codes 1 and 2; every other value, including the default 0, is inactive.
     */
    fun isActive(): Boolean {
        return status == 1 || status == 2
    }

    companion object
}
