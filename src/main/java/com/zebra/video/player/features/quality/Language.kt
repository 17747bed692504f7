/*
 * Defines the two playback languages, each with a numeric value and the labels used on the switch
 * button, as a title and in tips.
 */
package com.zebra.video.player.features.quality

enum class Language(
    val value: Int,
    val button: String,
    val title: String,
    val tipTitle: String
) {
    LANGUAGE_CN(0, "中文", "中文版", "中文版"),
    LANGUAGE_EN(1, "英文", "英文版", "会员专享英文版");

    companion object
}
