package com.vallenix.android.zebraenglish.aioral.home.ket.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit

// Resolves the key of the item at a list index.
class ItemKeyAt(
    private val key: (KetPracticeUnit) -> Any,
    private val items: List<KetPracticeUnit>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Index must lie within items, or IndexOutOfBoundsException is thrown.
        return key(items[index])
    }
}
