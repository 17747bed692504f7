/*
 * Wraps a nullable KingKongInfo list, which has no default value, as a Template subtype.
 */
package com.vallenix.android.zebraenglish.sale.data.enhanced

import com.vallenix.android.zebraenglish.sale.data.KingKongInfo
import com.vallenix.android.zebraenglish.sale.data.Template

data class KingKongEnhancedTemplate(
        val kingKongList: List<KingKongInfo>?
) : Template()
