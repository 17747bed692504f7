/*
 * A single shared function that maps any item, null included, to a null key.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

/** 缓存null key函数 */
object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
