package com.vallenix.zebra.live.module.large.sale

import com.vallenix.zebra.live.frog.FrogLoggerFactory

/**
 * Logs one analytics event of the sale module at the given path with its extras.
 */
internal fun frog(path: String, vararg extras: Pair<String, Any?>) {
    var logger = FrogLoggerFactory.getFrogLogger("liveSale")
    extras.forEach { logger = logger.extra(it.first, it.second) }
    logger.logEvent(path)
}
