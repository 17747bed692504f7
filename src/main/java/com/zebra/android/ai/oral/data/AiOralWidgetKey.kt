package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

/** A class-room widget, named as the live engine names it: its organisation and its id. */
data class AiOralWidgetKey(
    val orgId: Int,
    val widgetId: Int,
) : BaseData()
