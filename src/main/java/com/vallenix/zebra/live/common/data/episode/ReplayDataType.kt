package com.vallenix.zebra.live.common.data.episode

/**
 * Kinds of replay data chunk, by the type number that an episode's replay info names them with.
 */
enum class ReplayDataType(val value: Int) {
    UNKNOWN(-1),
    USER_DATA(0),
    AUDIO_RTP(1),
    AUDIO_RTCP(2),
    VIDEO_RTP(3),
    VIDEO_RTCP(4),
    VIDEO_SLIM_RTP(5),
    VIDEO_SLIM_RTCP(6),
    RADIO_DATA(7);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): ReplayDataType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
