package com.vallenix.android.chneng.api

import android.content.Context
import com.zebra.service.webapp.WebAppPageRouterHelper

/**
 * Stands in for the course module's service, which is not part of this app: its course pages are
 * web pages, so each opens in the app's web app container (landscape where the route asks).
 */
object ChnEngServiceApi {
    fun toCourseWebActivity(context: Context, url: String, missionId: Int, episodeId: Int, chapterType: Int) =
        WebAppPageRouterHelper.startWebAppActivity(context, url, true, "", false, null, -1, 0)

    fun toCourseWebDebugActivity(context: Context, url: String, subject: Int, isLandscape: Boolean) =
        WebAppPageRouterHelper.startWebAppActivity(context, url, true, "", isLandscape, null, -1, 0)

    fun toUECourseWebActivity(
        context: Context, url: String, missionId: Int, episodeId: Int, chapterType: Int,
        subject: Int?, isLandscape: Boolean, isDebug: Boolean,
    ) = WebAppPageRouterHelper.startWebAppActivity(context, url, true, "", isLandscape, null, -1, 0)
}
