package com.zebra.lib.log.tags

import unnamed.LogTag

/**
 * Log tags of the app's shared inner modules: the web container, speech recognition and the players.
 */
enum class CommonBizTag(override val tag: String) : LogTag {
    JalteLixInternal("JalteLixInternal"),
    SpeechRecognitionInternal("SpeechRecognitionInternal"),
    VideoPlayInternal("VideoPlayInternal"),
    ZBYLPlayer("ZBYLPlayer"),
}
