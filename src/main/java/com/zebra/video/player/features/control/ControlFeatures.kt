package com.zebra.video.player.features.control

/**
 * What the control view's gestures share (VideoGestureHandler): the control view, whether a vertical swipe has
 * begun, and whether a long press holds the controls.
 */
class ControlFeatures(val controlView: DefaultControlView) {
    var scrolled = false
    var isHolding = false
}
