package com.vallenix.zebra.live.common.data.episode

import java.io.Serializable

/**
 * The live rooms' config: whether downloaded courseware is checked by MD5, and how often the room's
 * debug log is reported.
 */
class Config : Serializable {
    var verifyContentMd5: Boolean = false
    var clogReportTimes: Int = 0
}

/**
 * Whether a feature of the live rooms is on.
 */
class Feature : Serializable {
    var featureOn: Boolean = false
}
