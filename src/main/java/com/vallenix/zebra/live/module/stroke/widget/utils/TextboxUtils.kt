package com.vallenix.zebra.live.module.stroke.widget.utils

import com.vallenix.zebra.live.data.stroke.textbox.Textbox

/**
 * The text box of a textbox stroke that carries none: no text, drawn as nothing.
 */
val EMPTY_TEXTBOX = Textbox()
