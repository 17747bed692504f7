/*
 * Pairs an orgId with a widgetId as one serializable widget key entry.
 */
package com.vallenix.zebra.live.common.data.course

import com.zensazo.android.common.data.BaseData

import java.io.Serializable

data class WidgetKeyInWidgetFilter(val orgId: Int, val widgetId: Int): BaseData(), Serializable
