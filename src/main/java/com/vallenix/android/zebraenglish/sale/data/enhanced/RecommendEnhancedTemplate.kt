/*
 * Holds a named section of LessonInfo cards as a Template; the card list may be null.
 */
package com.vallenix.android.zebraenglish.sale.data.enhanced

import com.vallenix.android.zebraenglish.sale.data.LessonInfo
import com.vallenix.android.zebraenglish.sale.data.Template

data class RecommendEnhancedTemplate(
    override val sectionName: String?,
    override val cardList: List<LessonInfo>? = null
) : Template()
