/*
 * Turns a widget state's data map into a laser-pointer position and visibility.
 */
package com.vallenix.zebra.live.data.stroke

import com.vallenix.zebra.live.engine.conan.widget.WidgetState

/**
 * Where the teacher's laser pointer is, and whether it shows.
 */
class MousePoint(val x: Float, val y: Float, val visible: Boolean) {
    companion object {
        @JvmStatic
        fun parse(state: WidgetState): MousePoint {
            // With no data, or a key absent, x and y fall back to 0 and visible to false.
            val data = state.data
            return MousePoint(
                data?.get("x")?.asFloat ?: 0f,
                data?.get("y")?.asFloat ?: 0f,
                data?.get("visible")?.asBoolean ?: false,
            )
        }
    }
}
