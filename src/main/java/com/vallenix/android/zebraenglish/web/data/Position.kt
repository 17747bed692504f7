package com.vallenix.android.zebraenglish.web.data

/** A point on the screen, in dp, as a page sends it (e.g. where a coin animation starts). */
data class Position(val x: Int, val y: Int)
