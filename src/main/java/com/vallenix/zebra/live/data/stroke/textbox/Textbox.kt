package com.vallenix.zebra.live.data.stroke.textbox

/**
 * A text box that the teacher writes on a page (sent as JSON); color is ARGB once received.
 */
data class Textbox(
    var editStrokeId: Long = 0,
    var text: String? = null,
    var x: Float = 0f,
    var y: Float = 0f,
    var width: Float = 0f,
    var height: Float = 0f,
    var fontSize: Float = 0f,
    var color: Int = 0,
)
