/*
 * Lists the two display modes: default and half screen.
 */
package com.zebra.video.player.features.control

enum class DisplayMode {
    DEFAULT, HALF_SCREEN
}
