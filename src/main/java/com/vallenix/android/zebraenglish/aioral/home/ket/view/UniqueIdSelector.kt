/*
 * Maps a practice unit to its uniqueId, giving an empty string when the id is null.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit

internal object UniqueIdSelector : (KetPracticeUnit) -> String {
    override fun invoke(unit: KetPracticeUnit): String {
        return unit.uniqueId.orEmpty()
    }
}
