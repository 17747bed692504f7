package com.vallenix.zebra.live.common.data

import java.io.Serializable

/**
 * The team a student belongs to in a lecture room.
 */
class Team : Serializable {
    var id: Int = 0
    var name: String? = null
}
