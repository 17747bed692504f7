package com.vallenix.zebra.live.module.webapppage

import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyOwner

/**
 * Web widgets are the courseware's widgets that a web page draws; an episode lists their keys.
 */
object WebAppPageExtensions {

    fun WidgetKey?.isWebWidget(episode: Episode?): Boolean {
        val key = this ?: return false
        return episode?.widgetFilter?.webWidgetKeys?.any { it.orgId == key.orgId && it.widgetId == key.widgetId } == true
    }

    fun WidgetKeyOwner?.isWebAppPageWidget(episode: Episode?): Boolean = this?.widgetKey.isWebWidget(episode)
}
