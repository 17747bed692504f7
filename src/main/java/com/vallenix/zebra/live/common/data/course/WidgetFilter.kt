/*
 * Carries a nullable list of widget keys as serializable data.
 */
package com.vallenix.zebra.live.common.data.course

import com.zensazo.android.common.data.BaseData

import java.io.Serializable

data class WidgetFilter(val webWidgetKeys: List<WidgetKeyInWidgetFilter>?
) : BaseData(), Serializable
