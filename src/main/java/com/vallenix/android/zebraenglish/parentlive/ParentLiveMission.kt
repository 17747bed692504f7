/*
 * Holds one parents' live class as a BaseData item: its ids, name, images, start time, status,
 * subject, points and jump link. Fields left unset stay null or zero.
 */
package com.vallenix.android.zebraenglish.parentlive

import com.zensazo.android.common.data.BaseData

/**
 * A parents' live class as a mission item (see SkyRoom.parentLiveMission).
 */
class ParentLiveMission : BaseData() {
    var id: Int = 0
    var skyRoomId: Int = 0
    var name: String? = null
    var teacherImageUrl: String? = null
    var imageUrl: String? = null
    var hdImageUrl: String? = null
    var liveStartTime: Long = 0
    var liveStatus: Int = 0
    var liveStatusDesc: String? = null
    var subject: Int = 0
    var roomBizType: Int = 0
    var showPoint: Boolean = false
    var point: Int = 0
    var jumpUrl: String? = null
}
