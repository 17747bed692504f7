package com.vallenix.android.zebraenglish.aioral.home.misc.data

import com.zensazo.android.common.data.BaseData

/** The "me" tab's oral-ability card: its score, art, detail link and the icon's action. */
data class OralAbility(
    val title: String? = null,
    val value: String? = null,
    val iconUrl: String? = null,
    val backgroundImageUrl: String? = null,
    val jumpUrl: String? = null,
    val canClick: Boolean = false,
    val iconClickAction: IconClickAction? = null,
) : BaseData() {

    /** A card is shown only with both its title and its score. */
    fun isLegal(): Boolean = !title.isNullOrEmpty() && !value.isNullOrEmpty()

    /** What a tap on the icon does: "jump" to jumpUrl, or "alert" with a dialog. */
    data class IconClickAction(
        val actionType: String? = null,
        val jumpUrl: String? = null,
        val title: String? = null,
        val message: String? = null,
        val buttonTitle: String? = null,
    ) : BaseData()
}
