/*
 * Enumerates where a mission can be opened from, including an unknown fallback.
 */
package com.zebra.android.mission

enum class MissionOpenFrom {
    // 未知
    UNKNOWN,
    // 默认
    DEFAULT,
    TEACHER,
}
