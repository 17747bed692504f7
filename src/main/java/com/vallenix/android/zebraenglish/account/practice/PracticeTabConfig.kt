/*
 * Carries the practice-tab visibility flag, which is null unless a value is supplied.
 */
package com.vallenix.android.zebraenglish.account.practice

import com.zensazo.android.common.data.BaseData

data class PracticeTabConfig(
    val showPracticeTab: Boolean? = null
) : BaseData()
