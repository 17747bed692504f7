/*
 * Keys a practice unit by its uniqueId alone.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit

// 关键：使用稳定的key，只基于uniqueId
private object UniqueIdKey: (KetPracticeUnit) -> String {
    /**
     * A null uniqueId is turned into an empty string, so the key is never null.
     */
    override fun invoke(unit: KetPracticeUnit): String = unit.uniqueId ?: ""
}
