package com.zebra.android.lib.libCommon.config

/** The remote switch for drawing screens edge to edge (read from the app's switches as JSON). */
data class EdgeToEdgeSwitchConfig(val enabled: Boolean = false)

/** The remote switch for edge-to-edge dialogs; dialogs whose simple class name is listed keep it. */
data class DialogEdgeToEdgeSwitchConfig(val enabled: Boolean = false, val whitelist: List<String> = emptyList())
