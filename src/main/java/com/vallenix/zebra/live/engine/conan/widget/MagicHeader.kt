package com.vallenix.zebra.live.engine.conan.widget

/**
 * The pen of a magic-pen stroke: its colour and width, from the header event's payload.
 */
class MagicHeader {
    var strokeId: Long = 0
    var color: Int = 0
    var width: Float = 0f

    companion object {
        @JvmStatic
        fun parse(event: WidgetEvent): MagicHeader {
            val header = MagicHeader()
            val json = event.data?.takeIf { it.isJsonObject }?.asJsonObject ?: return header
            json.get("strokeId")?.let { header.strokeId = it.asLong }
            json.get("color")?.let { header.color = it.asInt }
            json.get("width")?.let { header.width = it.asFloat }
            return header
        }
    }
}

/**
 * A point of a magic-pen stroke, in the courseware's coordinates.
 */
class MagicPoint(val strokeId: Long, val x: Float, val y: Float) {
    companion object {
        /**
         * The points of a point event ({"points":[{"x":..,"y":..}]}), as strokes of the header's pen.
         */
        @JvmStatic
        fun parse(event: WidgetEvent, header: MagicHeader): List<MagicPoint> {
            val points = event.data?.takeIf { it.isJsonObject }?.asJsonObject?.get("points")?.takeIf { !it.isJsonNull }?.asJsonArray ?: return emptyList()
            return points.map {
                val point = it.asJsonObject
                MagicPoint(header.strokeId, point.get("x").asFloat, point.get("y").asFloat)
            }
        }
    }
}
