/*
 * Implements the screen-mirror callback and keeps the fragment and optional layout that the
 * play-state listener reads when it reports status to the page. A start request only reads and
 * logs the requested layout type. The companion helper builds the JSONObject payloads for those
 * status messages.
 */
package com.vallenix.android.zebraenglish.webapp.projection

import android.widget.FrameLayout
import com.vallenix.android.zebraenglish.webapp.fragment.WebAppFragment
import com.zebra.service.projection.ProjectionServiceApi
import org.json.JSONObject
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.ScreenMirrorCallback
import unnamed.logV

class MirrorProjectionHandler(val webAppFragment: WebAppFragment, val frameLayout: FrameLayout?) :
    ScreenMirrorCallback, BizLoggable {

    /**
     * The projection manager is read and the value is discarded, so only the read itself has any
     * effect.
     */
    init { ProjectionServiceApi.projectionManager }

    /**
     * Each access builds a new tag object.
     */
    override val bizTag: BizTag
        get() = MirrorProjectionHandlerBizTag()

    override fun startMirrorProjection(params: JSONObject) {
        // The value is -1 when the key is absent or not a number.
        val layoutType = params.optInt("layoutType", -1)
        logV { "startMirrorProjection layoutType = ${layoutType}" }
        // Mirror projection is disabled; the request is only logged
        ProjectionServiceApi.projectionManager
        logV { "startMirrorProjection enableMirrorProjection is false" }
    }

    companion object {
        /**
         * Duplicate keys keep the last pair's value, because mapOf does. For example, ("status" to
         * 1) gives {"status":1}.
         */
        fun toJsonObject(vararg params: Pair<String, Any>): JSONObject {
            return JSONObject(mapOf(*params))
        }
    }
}
