package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import unnamed.UserPreferences

/**
 * Only an exact stored "true" counts; a missing or unrecognised value yields false.
 */
internal object InstructionGuideClickedReader : () -> Boolean {
    override fun invoke(): Boolean {
        // The flag is stored as text and only counts when it reads exactly "true".
        val clicked = when (UserPreferences.getValue(InstructionGuideClickMarker.KEY)) {
            "true" -> true
            "false" -> false
            else -> null
        }
        return clicked == true
    }
}
