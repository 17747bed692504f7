/*
 * Maps a language to a text color: the highlight color if it equals the language given at
 * construction, and the normal text color for any other, both read from the view's resources.
 */
package com.zebra.video.player.features.quality

import com.zebra.video.player.R

class LanguageItemTextColor(
    private val view: LanguageSwitchView,
    private val language: Language
) : (Language) -> Int {
    override fun invoke(it: Language): Int = view.context.resources.let { resources ->
        if (it == language) {
            resources.getColor(R.color.global_zebra)
        } else {
            resources.getColor(R.color.text_005)
        }
    }
}
