/*
 * Nullable model for one card in a KET mock exam entrance's content list.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.data

import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.zensazo.android.common.data.BaseData

data class KetMockExamUnit(
    val title: String?,
    val subtitle: String?,
    val buttonText: String?,
    val coverImageUrl: String?,
    val clickAction: ClickAction?,
    val tag: String?,
) : BaseData() {
    companion object {
        /**
         * Compared against tag. Any other value, or null, has no constant here.
         */
        const val TAG_LOCKED = "LOCKED"
    }
}
