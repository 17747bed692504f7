/*
 * Names a section and its lesson cards; the card list defaults to null.
 */
package com.vallenix.android.zebraenglish.sale.data

data class RecommendDoubleColumnTemplate(
    val sectionName: String?,
    val cardList: List<LessonInfo>? = null
) : Template()
