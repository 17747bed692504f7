package com.zebra.lib.log.tags

import unnamed.LogTag

/**
 * The container a log line comes from: a native screen or a web app.
 */
enum class ContainerTag(override val tag: String) : LogTag {
    NativeContainer("Native"),
    WebappContainer("Webapp"),
}
