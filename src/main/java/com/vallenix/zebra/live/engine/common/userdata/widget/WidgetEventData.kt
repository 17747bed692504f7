/*
 * Defines an open WidgetData subtype with a single shared default instance, emptyData, that Java
 * can reach as a static member.
 */
package com.vallenix.zebra.live.engine.common.userdata.widget

open class WidgetEventData : WidgetData() {
    companion object {
        @JvmStatic
        val emptyData = WidgetEventData()
    }
}
