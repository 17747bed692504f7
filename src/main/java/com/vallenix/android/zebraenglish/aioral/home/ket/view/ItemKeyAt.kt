/*
 * Adapts an item-based key function to index lookups; the index must lie within items.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

/** item key 重写 */
class ItemKeyAt(private val key: (Any?) -> Any, private val items: List<Any?>): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
