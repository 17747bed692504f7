/*
 * Stores a true flag under KEY in user preferences, either through markClicked or by invoking the
 * object.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import unnamed.UserPreferences

internal object InstructionGuideClickMarker : () -> Unit {
    fun markClicked() {
        UserPreferences.setValue(KEY, true)
    }

    override fun invoke() = markClicked()

    const val KEY = "MissionAlert.instructionGuide.clicked"
}
