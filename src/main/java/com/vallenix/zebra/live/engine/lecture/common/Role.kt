package com.vallenix.zebra.live.engine.lecture.common

/**
 * The role of a room member, as the engine's messages carry it (send_role, role).
 */
object Role {
    const val UNKNOWN = 0
    const val TEACHER = 1
    const val STUDENT = 2
    const val ADMIN = 3
}
