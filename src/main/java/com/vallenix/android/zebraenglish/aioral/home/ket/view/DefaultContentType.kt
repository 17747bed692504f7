package com.vallenix.android.zebraenglish.aioral.home.ket.view

// Every item shares the same (null) content type.
object DefaultContentType : (Any?) -> Nothing? {
    /**
     * The Nothing? return type fits any nullable content-type slot.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
