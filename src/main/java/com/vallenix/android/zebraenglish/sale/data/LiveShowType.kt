/*
 * Gives each live display kind an integer code: PREVIEW 2, LIVING 3.
 */
package com.vallenix.android.zebraenglish.sale.data

enum class LiveShowType(val type: Int) {
    PREVIEW(2),
    LIVING(3)
}
