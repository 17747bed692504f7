/*
 * A template that holds a nullable list of KingKongInfo entries, so callers must handle a null
 * list.
 */
package com.vallenix.android.zebraenglish.sale.data

data class KingKongDoubleColumnTemplate(
    val kingKongList: List<KingKongInfo>?
) : Template()
