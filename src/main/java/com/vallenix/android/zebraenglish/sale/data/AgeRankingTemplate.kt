/*
 * Holds an age ranking section: nullable text, two jump links and an optional card list.
 */
package com.vallenix.android.zebraenglish.sale.data

data class AgeRankingTemplate(
    val desc: String?,
    val descHint: String?,
    val descHintJumpUrl: String?,
    val fullRankListJumpUrl: String?,
    val age: String?,
    val cards: List<NewHomeCard>?
) : Template()
