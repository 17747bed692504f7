package com.vallenix.zebra.live.engine.conan.widget

import com.vallenix.live.proto.userdata.UserDatasProto

/**
 * Names a widget of the courseware: the organisation that made it and its id there.
 */
data class WidgetKey(var orgId: Int? = null, var widgetId: Int? = null) {

    fun toProto(): UserDatasProto.WidgetKeyProto =
        UserDatasProto.WidgetKeyProto.newBuilder().setOrgId(orgId ?: 0).setWidgetId(widgetId ?: 0).build()

    companion object {
        @JvmStatic
        fun fromProto(proto: UserDatasProto.WidgetKeyProto): WidgetKey = WidgetKey(proto.orgId, proto.widgetId)
    }
}

/**
 * A message about one widget.
 */
interface WidgetKeyOwner {
    val widgetKey: WidgetKey
}
