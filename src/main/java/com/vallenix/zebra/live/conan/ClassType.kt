package com.vallenix.zebra.live.conan

/**
 * Room kinds, by the live category that episodes carry.
 */
enum class ClassType(val typeString: String) {
    LARGE("LARGE"),
    ORAL("ORAL"),
    SMALL("SMALL"),
}
