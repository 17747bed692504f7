/*
 * Groups section cards under a nullable section name; only cardList defaults to null.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.data

import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTemplate

data class AIOralSectionTemplate(
    val sectionName: String?,
    val cardList: List<OralSectionCard>? = null
) : AIOralTemplate()
