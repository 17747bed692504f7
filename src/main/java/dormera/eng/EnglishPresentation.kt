/*
 * Holds a presentation's id, optional page contents and optional separator timing info.
 */
package dormera.eng

import com.zensazo.android.common.data.BaseData

data class EnglishPresentation(
    val id: Long,
    var pageContents: MutableList<EnglishPresentationContent>? = null,
    var separatorInfo: PresentationSeparatorInfo? = null
) : BaseData() {

}
