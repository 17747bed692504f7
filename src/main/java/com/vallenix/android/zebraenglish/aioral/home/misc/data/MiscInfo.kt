/*
 * Top-level misc config payload; every section defaults to null, so any one of them may be absent.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc.data

import com.zensazo.android.common.data.BaseData

data class MiscInfo(
    val learnData: LearnData? = null,
    val oralAbility: OralAbility? = null,
    val modules: List<MiscItemGroup>? = null,
    val redDot: MiscRedDot? = null
): BaseData()
