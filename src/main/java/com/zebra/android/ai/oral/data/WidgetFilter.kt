/*
 * Groups optional keynote event types and widget keys: one native key, plus client, web and
 * general key lists.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData
import unnamed.PropertyMarker

data class WidgetFilter(
    val keynoteEventTypes: List<Int>?,
    val nativeWidgetKey: AiOralWidgetKey?,
    val clientWidgetKeys: List<AiOralWidgetKey>?,
    val webWidgetKeys: List<AiOralWidgetKey>?,
    @property:PropertyMarker
    val widgetKeys: List<AiOralWidgetKey>?,
) : BaseData()
