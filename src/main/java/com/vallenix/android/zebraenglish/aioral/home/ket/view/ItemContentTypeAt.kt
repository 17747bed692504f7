/*
 * Turns an item-based content-type function into an index-based one by first fetching
 * items[index].
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

/**
 * item content type 重写
 */
class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
)
    : (Int) -> Any?
{
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
