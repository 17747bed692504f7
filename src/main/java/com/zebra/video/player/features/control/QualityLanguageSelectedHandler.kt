/*
 * Applies a language delivered through the controller's LiveData: it shows the language's label on
 * the button, stores it on the view, then reports it.
 */
package com.zebra.video.player.features.control

import com.zebra.video.player.features.quality.Language
import unnamed.VideoQualityController

internal class QualityLanguageSelectedHandler(
    private val view: DefaultControlView,
    private val qualityLanguageFeature: VideoQualityController
) : (Language) -> Unit {

    override fun invoke(lang: Language) {
        view.binding.textLanguageButton.setText(lang.button)
        // Stored before reporting, so statistics receive the new language.
        view.language = lang
        view.statistics?.reportDefinitionSelected(view.language)
    }
}
