/*
 * Keeps a single MetricsUtil, built when the object is first used, and a static report that passes
 * every argument straight to it.
 */
package com.vallenix.android.zebraenglish.metrics

import unnamed.MetricsUtil

/** The app's one MetricsUtil. */
object MetricsUtilHolder {
    @JvmStatic
    val metricsUtil = MetricsUtil()

    @JvmStatic
    fun report(url: String, params: Array<out Pair<String, String>?>, value: Long?, type: Int) =
        metricsUtil.report(url, params, value, type)
}
