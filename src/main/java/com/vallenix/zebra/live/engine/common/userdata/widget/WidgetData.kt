package com.vallenix.zebra.live.engine.common.userdata.widget

import com.zensazo.android.common.data.BaseData

/**
 * Base of the JSON data that widget configs, states and events carry.
 */
open class WidgetData : BaseData()
