/*
 * Mutable integer span whose size is end minus start; for example, Range(3, 7) has size 4, and a
 * reversed span gives a negative size.
 */
package com.vallenix.android.zebraenglish.lesson.data

import com.zensazo.android.common.data.BaseData

data class Range(var start: Int, var end: Int): BaseData() {
    fun size(): Int {
        return end - start
    }
}
