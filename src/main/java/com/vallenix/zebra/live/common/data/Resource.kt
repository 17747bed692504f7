package com.vallenix.zebra.live.common.data

/**
 * A courseware resource of a class: its id and size in bytes.
 */
class Resource {
    var resourceId: String = ""
    var fileSize: Long = 0
}
