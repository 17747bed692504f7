/*
 * Pairs an optional audio URL with an optional list of separators.
 */
package dormera.eng

import com.zensazo.android.common.data.BaseData

data class PresentationSeparatorInfo(
        var audioUrl: String? = null,
        var separators: List<PresentationSeparator>? = null
) : BaseData()
