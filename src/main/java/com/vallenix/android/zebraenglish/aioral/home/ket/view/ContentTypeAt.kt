package com.vallenix.android.zebraenglish.aioral.home.ket.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit

// Resolves the content type of the item at a list index.
class ContentTypeAt(
    private val contentType: (KetPracticeUnit) -> Any?,
    private val items: List<KetPracticeUnit>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The same rule applies here: an out-of-range index throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
