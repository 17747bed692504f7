package com.vallenix.zebra.live.common.data.course

import com.google.gson.annotations.SerializedName
import com.vallenix.zebra.live.common.data.Team
import com.zensazo.android.common.data.BaseData
import java.io.Serializable

/**
 * A live class (episode) as the App API describes it; the room activities get it in their launch
 * extras under "liveEpisode".
 */
open class Episode : BaseData(), Serializable {
    var id: Int = 0
    var name: String? = null
    /**
     * The room kind: "LARGE", "ORAL" or "SMALL" (see ClassType).
     */
    @SerializedName("liveCategory")
    var liveC: String = ""
    var startTime: Long = 0
    var endTime: Long = 0
    var liveRoomId: Int = 0
    var replayStatus: Int = 0
    var roomBizType: Int = 0
    var teacher: Teacher? = null
    var student: Student? = null
    var team: Team? = null

    /**
     * Which of the courseware's widgets are web widgets.
     */
    var widgetFilter: WidgetFilter? = null

    /**
     * Whether downloaded courseware is checked against the server's MD5 (from the live config).
     */
    var isMd5On: Boolean = false

    /**
     * The ids and total size of the courseware resources, once listed.
     */
    var resourceList: List<String>? = null
    var resourceSize: Long = 0

    /**
     * The episode the rooms use, once fetched.
     */
    open fun postGot(): Episode = this
}

/**
 * A lecture (large class) episode.
 */
open class LargeEpisode : Episode() {
    var goodsInfos: List<GoodsInfo>? = null
}

/**
 * An oral (one teacher, one student) episode.
 */
open class OralEpisode : Episode()

/**
 * The oral episode as the oral live and replay endpoints answer it.
 */
class OralEpisodeResponse : OralEpisode()

class Teacher : Serializable {
    @JvmField
    var id: Int = 0
    @JvmField
    var name: String? = null
    @JvmField
    var avatarUrl: String? = null
    @JvmField
    var avatarSize: Int = 0
}

class Student : Serializable {
    @JvmField
    var id: Int = 0
    @JvmField
    var name: String? = null
    @JvmField
    var avatarUrl: String? = null
    @JvmField
    var avatarSize: Int = 0
}

/**
 * A goods item that a lecture's sale widget can show.
 */
class GoodsInfo : Serializable {
    var id: Long = 0
    var name: String? = null
    var imageUrl: String? = null
    var detailUrl: String? = null
}
